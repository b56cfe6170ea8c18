package com.google.android.gms.internal.home

import com.google.home.HasId
import com.google.home.Id
import com.google.home.automation.NodeCandidate
import com.google.home.google.LocalInteractionDiscovery
import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.subscribe
import com.google.nest.platform.mesh.interaction.toObjectDataList
import kotlin.coroutines.Continuation
import kotlin.time.ComparableTimeMark
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

// The flows and steps of AutomationDiscoveryManager. A step's Continuation argument is the
// completion it is started with; the steps here are always started by their flow operator.

/** The objects with the discovery trait, through the current client. */
@Suppress("UNUSED_PARAMETER")
internal class DiscoveryStructureLambda(completion: Continuation<*>?) : suspend (FlowCollector<List<zzbpj>>, MeshInteractionClient?) -> Unit {
  override suspend fun invoke(collector: FlowCollector<List<zzbpj>>, client: MeshInteractionClient?) = zzjk(collector, client)
}

/** The home's automation object, through the current client. */
@Suppress("UNUSED_PARAMETER")
internal class CandidateStructureLambda(completion: Continuation<*>?) : suspend (FlowCollector<List<zzbpj>>, MeshInteractionClient?) -> Unit {
  override suspend fun invoke(collector: FlowCollector<List<zzbpj>>, client: MeshInteractionClient?) = zzjl(collector, client)
}

/** The objects with the core's capabilities trait, through the current client; none without a client. */
@Suppress("UNUSED_PARAMETER")
internal class CoreCapabilitiesStructureLambda(completion: Continuation<*>?) : suspend (FlowCollector<List<zzbpj>>, MeshInteractionClient?) -> Unit {
  override suspend fun invoke(collector: FlowCollector<List<zzbpj>>, client: MeshInteractionClient?) {
    client ?: return
    collector.emitAll(client.subscribe(AutomationDiscoveryManager.coreCapabilitiesFilter).map { it.toObjectDataList() })
  }
}

/** Logs each set of online discoveries. */
@Suppress("UNUSED_PARAMETER")
internal class DiscoveryUpdateLambda(
  private val manager: AutomationDiscoveryManager,
  completion: Continuation<*>?,
) : suspend (Set<LocalInteractionDiscovery>) -> Unit {
  override suspend fun invoke(discoveries: Set<LocalInteractionDiscovery>) {
    AutomationSdkHolder.LOGGER.debugSink.log("Discoveries of %s structures online", discoveries.size)
  }
}

/** Whether the core's caching gives the candidates, as [CoreCachingEnabledStep] emits it. */
@Suppress("UNUSED_PARAMETER")
internal class CandidateStreamLambda(
  private val manager: AutomationDiscoveryManager,
  completion: Continuation<*>?,
) : suspend (FlowCollector<Boolean>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Boolean>) = CoreCachingEnabledStep(manager).invoke(collector)
}

/** Whether a set of discoveries holds the one of [structureId]. */
@Suppress("UNUSED_PARAMETER")
internal class StructureMatchLambda(private val structureId: String, completion: Continuation<*>?) :
  suspend (Set<LocalInteractionDiscovery>) -> Boolean {
  override suspend fun invoke(discoveries: Set<LocalInteractionDiscovery>): Boolean =
    discoveries.any { it.structureObjectId == structureId }
}

/** The candidates of [structureId], as [StructureCandidatesStep] fetches them with or without the core's caching. */
@Suppress("UNUSED_PARAMETER")
internal class CandidateFetchLambda(
  completion: Continuation<*>?,
  private val structureId: Id,
  private val manager: AutomationDiscoveryManager,
) : suspend (FlowCollector<Set<NodeCandidate>>, Boolean) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Set<NodeCandidate>>, coreCaching: Boolean) =
    StructureCandidatesStep(structureId.id, manager).invoke(collector, coreCaching)
}

/** The first core capabilities published. */
@Suppress("UNUSED_PARAMETER")
internal class FirstFlagMessageLambda(
  private val manager: AutomationDiscoveryManager,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> CoreCapabilitiesProto? {
  override suspend fun invoke(scope: CoroutineScope): CoreCapabilitiesProto? = manager.coreCapabilities.first()
}

/**
 * Reads the candidates of [structureId] from its discovery, waiting at most the discovery timeout
 * for it, and keeps them with [syncTime] in the manager's discoveries state; nothing is kept when
 * the structure has no discovery.
 */
@Suppress("UNUSED_PARAMETER")
internal class RefreshDiscoveryLambda(
  private val structureId: Id,
  private val manager: AutomationDiscoveryManager,
  private val syncTime: ComparableTimeMark,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val discovery =
      withTimeoutOrNull(AutomationDiscoveryManager.discoveryTimeout) { StructureDiscoveryMatchFlow(manager.discoveries, structureId.id).first() }
        as LocalInteractionDiscovery?
    if (discovery == null) {
      AutomationSdkHolder.LOGGER.errorSink.log("No discovery of structure %s within %s", structureId, AutomationDiscoveryManager.discoveryTimeout)
      return
    }
    val found = DiscoveredCandidates(structureId, manager.decodeCandidates(discovery), syncTime)
    manager.discoveriesState.update { records -> records.filterNot { it == found }.toSet() + found }
  }
}

/** The candidates of a structure without the core's caching: refreshed, then as the discoveries state keeps them. */
internal class zzjc(private val manager: AutomationDiscoveryManager, private val structureId: String) {
  @Suppress("UNCHECKED_CAST")
  suspend fun invoke(collector: FlowCollector<Set<NodeCandidate>>) {
    manager.refreshDiscovery(Id(structureId), false)
    collector.emitAll(StructureCandidatesFlow(manager.discoveriesState, structureId) as Flow<Set<NodeCandidate>>)
  }
}

/** The online discoveries of the objects' lists, as [OnlineDiscoveriesFlow] gives them. */
@Suppress("UNCHECKED_CAST")
internal class LocalDiscoveryFlow(upstream: Flow<List<zzbpj>>, manager: AutomationDiscoveryManager) :
  Flow<Set<LocalInteractionDiscovery>> by (OnlineDiscoveriesFlow(upstream, manager) as Flow<Set<LocalInteractionDiscovery>>)

/** The automation discovery trait's connectivity in the objects' lists, as [AutomationDiscoveryStatusFlow] gives it. */
@Suppress("UNCHECKED_CAST")
internal class AutomationTraitFlow(upstream: Flow<List<zzbpj>>, manager: AutomationDiscoveryManager) :
  Flow<TraitConnectivityStatus> by (AutomationDiscoveryStatusFlow(upstream, manager) as Flow<TraitConnectivityStatus>)

/** Whether each connectivity is online, as [OnlineStateFlow] gives it. */
@Suppress("UNCHECKED_CAST")
internal class OnlineDiscoveryFlow(upstream: Flow<TraitConnectivityStatus>) : Flow<Boolean> by (OnlineStateFlow(upstream) as Flow<Boolean>)

/** The core capabilities in the objects' lists, as [CoreCapabilitiesFlow] gives them. */
@Suppress("UNCHECKED_CAST")
internal class ListItemFlow(upstream: Flow<List<zzbpj>>, manager: AutomationDiscoveryManager) :
  Flow<CoreCapabilitiesProto> by (CoreCapabilitiesFlow(upstream, manager) as Flow<CoreCapabilitiesProto>)

/** The discovery of one structure in each set, as [StructureDiscoveryMatchFlow] gives it. */
@Suppress("UNCHECKED_CAST")
internal class StructureDiscoveryFlow(upstream: Flow<Set<LocalInteractionDiscovery>>, structureId: String) :
  Flow<LocalInteractionDiscovery> by (StructureDiscoveryMatchFlow(upstream, structureId) as Flow<LocalInteractionDiscovery>)

/** The discoveries, as [DiscoveryRelayFlow] passes them on. */
@Suppress("UNCHECKED_CAST")
internal class DiscoveryMapFlow(upstream: Flow<LocalInteractionDiscovery>) :
  Flow<LocalInteractionDiscovery> by (DiscoveryRelayFlow(upstream) as Flow<LocalInteractionDiscovery>)

/** The candidates of each discovery, as [DecodedCandidatesFlow] decodes them. */
@Suppress("UNCHECKED_CAST")
internal class DiscoveryCandidateFlow(upstream: Flow<LocalInteractionDiscovery>, manager: AutomationDiscoveryManager) :
  Flow<Set<NodeCandidate>> by (DecodedCandidatesFlow(upstream, manager) as Flow<Set<NodeCandidate>>)

/** The candidates in each set whose entity is [homeObject]. */
internal class NodeCandidateIdFlow(upstream: Flow<Set<NodeCandidate>>, homeObject: HasId) :
  Flow<Set<NodeCandidate>> by upstream.map({ candidates -> candidates.filter { it.entity.id == homeObject.id }.toSet() })
