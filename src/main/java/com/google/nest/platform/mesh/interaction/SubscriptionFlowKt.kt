@file:JvmName("SubscriptionFlowKt")

package com.google.nest.platform.mesh.interaction

import com.google.android.gms.internal.home.ComponentRelationshipProto
import com.google.android.gms.internal.home.LeveledLogger
import com.google.android.gms.internal.home.LeveledLoggerFactory
import com.google.android.gms.internal.home.zzbpj
import com.google.android.gms.internal.home.zzbpm
import com.google.android.gms.internal.home.zzbpn
import com.google.home.HomeException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.runningFold

private const val TAG = "SubscriptionFlow"

private val logger = LeveledLoggerFactory.zza(TAG)

internal fun getLogger(): LeveledLogger = logger

/**
 * Builds the parent/child graph of the stored objects from their ComponentRelationshipTrait.
 *
 * @return the graph nodes by object id, and the ids of the objects that take part in no relationship.
 */
internal fun buildRelationshipGraph(objectStore: Map<String, Map<String, zzbpm>>): ObjectGraph {
    // Insertion-ordered so the ready queue and the sort follow the store's key order.
    val graph = LinkedHashMap<String, GraphNode>()
    val edges = ArrayList<Pair<String, String>>()
    val relatedIds = LinkedHashSet<String>()
    for (objectId in objectStore.keys) {
        val obj = objectStore.getObjectData(objectId)
        val relationship = try {
            val trait = obj.zzb()["home.platform.traits.device.ComponentRelationshipTrait"]
            // An object without the trait has no parent; it is still related if another object
            // names it as parent.
            if (trait != null) ComponentRelationshipProto.zzb(zzbpn.zza(trait.zzc())) else null
        } catch (e: Exception) {
            // A trait that fails to parse is logged and treated as naming no parent.
            logger.zze().zza("[%s] Failed to parse ComponentRelationshipTrait", obj.zza())
            null
        }
        val parentId = relationship?.zza()
        if (parentId != null) {
            edges.add(Pair(objectId, parentId))
            relatedIds.add(objectId)
            relatedIds.add(parentId)
        }
    }
    for ((childId, parentId) in edges) {
        // Each object has at most one parent, so inDegree ends at 0 for roots and 1 for everything
        // else.
        val child = graph.getOrPut(childId) { GraphNode(childId, 0, parentId) }
        child.parentId = parentId
        // A parent id missing from the store still gets a node; it is later built from an empty
        // trait map.
        graph.getOrPut(parentId) { GraphNode(parentId, 0, null) }.children.add(child)
        child.inDegree = child.inDegree + 1
    }
    val unrelatedIds = objectStore.keys.filter { it !in relatedIds }.toSet()
    return ObjectGraph(graph, unrelatedIds)
}

/**
 * Builds the given nodes in order, each from its already built children. When [includeParents] is
 * set, the parents of built nodes are rebuilt as well.
 */
@Throws(HomeException::class)
internal fun <T> buildObjectsInOrder(
    objectCache: MutableMap<String, T?>,
    objectStore: Map<String, Map<String, zzbpm>>,
    topoSorted: List<GraphNode>,
    createObject: (zzbpj, List<T>) -> T,
    graph: Map<String, GraphNode>,
    includeParents: Boolean
) {
    val queue = ArrayDeque<GraphNode>()
    // Seeded with every listed node so a parent already scheduled is not queued a second time.
    val visited = topoSorted.map { it.objectId }.toMutableSet()
    queue.addAll(topoSorted)
    while (queue.isNotEmpty()) {
        val node = queue.removeFirst()
        visited.remove(node.objectId)
        val children = ArrayList<T>()
        for (child in node.children.sortedWith(NodeComparator())) {
            // A child must already have a cache entry. A null entry counts as built but is skipped
            // below.
            if (!objectCache.containsKey(child.objectId)) {
                throw HomeException.internal("Child object ${child.objectId} not found in built objects")
            }
            objectCache[child.objectId]?.let { children.add(it) }
        }
        buildObject(objectCache, node.objectId, objectStore, children, createObject)
        // Only with a change filter: a rebuilt child forces its parent to rebuild so the parent
        // sees the new child.
        if (node.parentId != null && includeParents) {
            if (visited.add(node.parentId!!)) {
                // Non-null because every parent id named by an edge got a node in the graph.
                queue.add(graph[node.parentId]!!)
            }
        }
    }
}

/**
 * Builds the stored objects into [objectCache], limited to [changedObjects] unless that is empty.
 * With [useRelationships], children are built before their parents.
 */
@Throws(HomeException::class)
internal fun <T> buildObjects(
    objectCache: MutableMap<String, T?>,
    objectStore: Map<String, Map<String, zzbpm>>,
    changedObjects: Set<String>,
    createObject: (zzbpj, List<T>) -> T,
    useRelationships: Boolean
) {
    if (!useRelationships) {
        for (objectId in objectStore.keys) {
            // An empty change set means every object is built.
            if (changedObjects.isNotEmpty() && objectId !in changedObjects) {
                continue
            }
            buildObject(objectCache, objectId, objectStore, emptyList(), createObject)
        }
        return
    }
    val objectGraph = buildRelationshipGraph(objectStore)
    val graph = objectGraph.nodes
    for (objectId in objectGraph.unrelatedIds) {
        if (changedObjects.isNotEmpty() && objectId !in changedObjects) {
            continue
        }
        buildObject(objectCache, objectId, objectStore, emptyList(), createObject)
    }

    // Topological sort; nodes are prepended so that children come before their parents.
    val ready = ArrayDeque<String>()
    for ((objectId, node) in graph) {
        if (node.inDegree == 0) {
            ready.add(objectId)
        }
    }
    val sorted = ArrayDeque<GraphNode>()
    var visitedCount = 0
    while (ready.isNotEmpty()) {
        val objectId = ready.removeFirst()
        val node = graph[objectId] ?: throw HomeException.internal("Node $objectId not found in graph")
        // The change filter only limits the output; every node is still visited so the cycle check
        // below stays valid.
        if (changedObjects.isEmpty() || objectId in changedObjects) {
            sorted.addFirst(node)
        }
        visitedCount++
        for (child in node.children) {
            child.inDegree = child.inDegree - 1
            if (child.inDegree == 0) {
                ready.add(child.objectId)
            }
        }
    }
    // Nodes on a cycle never reach inDegree 0, so fewer than graph.size nodes get visited.
    if (visitedCount != graph.size) {
        throw HomeException.internal("Cycle detected in object relationship graph")
    }
    buildObjectsInOrder(objectCache, objectStore, sorted, createObject, graph, changedObjects.isNotEmpty())
}

internal fun Map<String, Map<String, zzbpm>>.toObjectDataList(): List<zzbpj> =
    map { (objectId, traits) -> zzbpj(objectId, traits.toMap(), false) }

internal fun Map<String, Map<String, zzbpm>>.getObjectData(objectId: String): zzbpj =
    zzbpj(objectId, this[objectId]?.toMap() ?: emptyMap(), false)

/**
 * Subscribes to all objects of the given object type.
 *
 * @param objectType the type of the objects to observe.
 * @param createObject builds an instance of T from the data of one object.
 * @return a flow of the built objects.
 */
public fun <T> MeshInteractionClient.objectsOfType(
    objectType: String,
    createObject: (zzbpj) -> T
): Flow<List<T>> = objectsMatching(NodeTypeFilter(objectType), createObject)

/**
 * Subscribes to all objects that match [filterMatcher].
 *
 * @param filterMatcher decides which objects are observed.
 * @param createObject builds an instance of T from the data of one object.
 * @return a flow of the built objects.
 */
public fun <T> MeshInteractionClient.objectsMatching(
    filterMatcher: SupportCheck,
    createObject: (zzbpj) -> T
): Flow<List<T>> {
    return objectFlow(
        filterMatcher,
        { objectData, _ -> createObject(objectData) },
        false
    )
}

/**
 * Subscribes to the objects that match [filterMatcher] and builds them with [createObject], which
 * also receives the already built children of an object.
 *
 * @return a flow of the built objects.
 */
public fun <T> MeshInteractionClient.objectFlow(
    filterMatcher: SupportCheck,
    createObject: (zzbpj, List<T>) -> T,
    onlyObserveTriggeredObjects: Boolean
): Flow<List<T>> {
    val objectFilter = DeviceTarget(filters = listOf(filterMatcher as zzl))
    val params = SubscriptionParams(objectFilter, emptyList())
    // The fold yields null homeStatus until there is something to emit; conflate keeps only the
    // latest list for slow collectors.
    return observe(params)
        .runningFold(DeviceState(), FoldStep(filterMatcher, createObject, onlyObserveTriggeredObjects))
        .filter { it.homeStatus != null }
        .map { it.homeStatus!! }
        .conflate()
}

/**
 * Establishes one subscription per entry of [subscriptionParamList] and merges their results.
 *
 * @return a flow of the trait data of all subscribed objects, by object id.
 */
public fun MeshInteractionClient.subscribeAll(
    subscriptionParamList: List<SubscriptionParams>
): Flow<Map<String, Map<String, zzbpm>>> {
    val flows =
        subscriptionParamList.map { observe(it) }

    // The seed holds one pending count per subscription, and maps pass only once remaining is 0.
    // Retry re-collects from the merge, so the fold restarts from this seed.
    return flows.merge()
        .runningFold(ItemBatch(subscriptionParamList.size, emptyMap()), MergeStep())
        .drop(1) // skip the initial empty batch
        .retry(predicate = RetryPolicy())
        .filter { it.remaining == 0 }
        .map { it.objects }
        .conflate()
}

/** Subscribes to the objects selected by [objectFilter], limited to [traitFilter]. */
public fun MeshInteractionClient.subscribe(
    objectFilter: DeviceTarget,
    traitFilter: List<String> = emptyList()
): Flow<Map<String, Map<String, zzbpm>>> {
    return subscribeAll(listOf(SubscriptionParams(objectFilter = objectFilter, traitFilter = traitFilter)))
}

/** [subscribe] to the objects selected by [objectFilter] with all their traits. */
public fun MeshInteractionClient.subscribeWithDefaults(objectFilter: DeviceTarget): Flow<Map<String, Map<String, zzbpm>>> =
    subscribe(objectFilter)

/** Calls [createObject] for one object; on failure the previously built instance is kept. */
private fun <T> buildObject(
    objectCache: MutableMap<String, T?>,
    objectId: String,
    objectStore: Map<String, Map<String, zzbpm>>,
    children: List<T>,
    createObject: (zzbpj, List<T>) -> T
) {
    val built = try {
        createObject(objectStore.getObjectData(objectId), children)
    } catch (e: CancellationException) {
        throw e
    } catch (e: HomeException) {
        logger.zze().zza("Failed to build object %s, keeping the previous one: %s", objectId, e.message)
        // With no previous instance this stores null, leaving the key present for the child check
        // in buildObjectsInOrder.
        objectCache[objectId]
    } catch (e: Exception) {
        logger.zzf().zza(
            "Unexpected failure building object %s, keeping the previous one: %s",
            objectId,
            e.stackTraceToString()
        )
        objectCache[objectId]
    }
    objectCache[objectId] = built
}

private fun MeshInteractionClient.observe(
    params: SubscriptionParams
): Flow<PrimingState> = callbackFlow {
    val emitterChannel = EmitterChannel(this@observe, params)
    emitterChannel.prime(this)
}.buffer(Channel.UNLIMITED)

internal fun <T> SendChannel<T>.sendIgnoringCancellation(element: T) = sendValue(element)

private fun <T> SendChannel<T>.sendValue(element: T) {
    try {
        // On a cancelled channel this rethrows the CancellationException, which is dropped below;
        // any other send failure propagates.
        trySendBlocking(element).getOrThrow()
    } catch (_: CancellationException) {
        // The channel was cancelled; the element is dropped.
    }
}

const val DEFAULT_VALUE = 0
