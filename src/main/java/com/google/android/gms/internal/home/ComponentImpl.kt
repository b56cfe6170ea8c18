/*
 * Models one node of a home object's component tree: a schema (id, supported traits and types,
 * parent, tags) plus its child components, the raw object data, the manager and a per-trait
 * connectivity map. createComponent builds a node from an object's SupportedTypesTrait and
 * ComponentRelationship. Device types are then produced through ComponentDeviceTypes in two ways:
 * as flows rebuilt whenever the manager's objects or state flow emit, or synchronously over the
 * direct children with a caller-supplied resolver. Equality, hashCode and key are all derived from
 * the schema, the object data, the connectivity and the children, never from the manager.
 */
package com.google.android.gms.internal.home

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasConnectivityState
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.SourceConnectivity
import com.google.home.Tag
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.google.ComponentMetadata
import com.google.home.google.ComponentRelationship

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

import kotlin.coroutines.EmptyCoroutineContext

internal open class ComponentImpl(
  @get:JvmName("getSchema") internal val schema: ComponentSchema,
  val children: List<ComponentImpl>,
  internal val objectData: zzbpj,
  val homeManager: HomeManagerImpl,
  internal val sourceConnectivityMap: Map<Id, SourceConnectivity>
) : HomeComponent {

  /**
   * Re-parenting copy: everything but the schema is shared with the source, and the schema is
   * copied with parentNode set to parentComponentId.
   */
  constructor(
    component: ComponentImpl,
    parentComponentId: Id?
  ) : this(
    component.schema.copy(parentNode = parentComponentId),
    component.children,
    component.objectData,
    component.homeManager,
    component.sourceConnectivityMap
  )

  // The last two parameters are accepted but not forwarded; the schema always gets null and false.
  constructor(
    id: Id,
    homeManager: HomeManagerImpl,
    supportedTraits: Set<Id>,
    supportedTypes: Set<Id>,
    parentEntityId: Id?,
    objectData: zzbpj,
    sourceConnectivityMap: Map<Id, SourceConnectivity>,
    children: List<ComponentImpl>,
    tags: Set<Tag>,
    flag: Boolean,
    parentComponentId: Id?
  ) : this(
    ComponentSchema(
      id,
      HasConnectivityState.computeSourceConnectivity(
        sourceConnectivityMap
          .filter { (traitId, _) -> TraitBuilder.isInternalTrait(traitId.id) }
          .values
          .toList()
      ),
      supportedTraits,
      supportedTypes,
      parentEntityId,
      null,
      tags,
      false
    ),
    children,
    objectData,
    homeManager,
    sourceConnectivityMap
  )

  final override val id: Id
    get() = schema.id

  /**
   * Computed once, from only the entries of the platform's own traits (the SupportedTypesTrait
   * carries the source's state). Later changes to the map are not reflected.
   */
  final override val sourceConnectivity: SourceConnectivity by lazy {
    // Same filter and reduction as the secondary constructor uses for the schema, applied to this
    // instance's map.
    HasConnectivityState.computeSourceConnectivity(
      sourceConnectivityMap
        .filter { (traitId, _) -> TraitBuilder.isInternalTrait(traitId.id) }
        .values
        .toList()
    )
  }

  /**
   * Null when there is no parent entity or when the component is its own device's.
   */
  val parentComponentId: Id? by lazy {
    // createComponent sets a device object's parent to its own id, so this check is what makes
    // such a component report no parent.
    schema.parentEntityId?.takeUnless { it == schema.id }
  }

  /**
   * Built once on first access and cached, so later object updates do not refresh it.
   */
  val metadata: ComponentMetadata? by lazy {
    ComponentDeviceTypes.createTrait(this, ComponentMetadata, homeManager) as ComponentMetadata?
  }

  /**
   * Looks up by trait id, so a trait with no entry in the map yields null.
   */
  fun getSourceConnectivity(traitId: String): SourceConnectivity? {
    return sourceConnectivityMap[Id(traitId)]
  }

  val isRootComponent: Boolean
    get() = schema.supportedTypes.contains(ROOT_TYPE_ID)

  final override fun <T : Trait> getSourceConnectivity(trait: TraitFactory<T>): SourceConnectivity? {
    return sourceConnectivityMap[Id(trait.factory.traitId)]
  }

  /**
   * Support is judged only by the schema's trait set, not by whether the connectivity map has an
   * entry.
   */
  final override fun <T : Trait> has(trait: TraitFactory<T>): Boolean {
    val traitId = trait.factory.traitId
    return schema.supportedTraits.contains(Id(traitId))
  }

  final override fun <T : DeviceType> has(type: DeviceTypeFactory<T>): Boolean {
    return schema.supportedTypes.contains(type.factory.typeId)
  }

  final override fun <T : DeviceType> type(
    type: DeviceTypeFactory<T>,
    vararg tags: Tag
  ): Flow<T> {
    // An unsupported type gets a flow that completes at once, without subscribing to the manager's
    // flows.
    if (!has(type)) {
      return emptyFlow<T>()
    }
    // Drops the nulls from typeOrNull, so on a tag mismatch this flow simply emits nothing.
    return typeOrNull(type, *tags).filterNotNull()
  }

  @Suppress("UNCHECKED_CAST")
  final override fun <T : DeviceType> typeOrNull(
    type: DeviceTypeFactory<T>,
    vararg tags: Tag
  ): Flow<T?> {
    // The combined values are ignored and serve only as recompute triggers. Each emission rebuilds
    // the device type and yields null when the tags do not match. distinctUntilChanged suppresses
    // equal rebuilds, and flowOn runs this upstream on the configured context, or on the
    // collector's context when none is set.
    return combine(
        homeManager.objects,
        homeManager.stateFlow
      ) { _, _ ->
        ComponentDeviceTypes.createDeviceType(
          component = this,
          type = type,
          shouldReplayEvents = false,
          resolver = EmptyDeviceResolver
        ).takeIf { TagMatcher.matches(schema.tags, tags.toSet()) } as T?
      }
      .distinctUntilChanged()
      .flowOn(homeManager.config.coroutineContext ?: EmptyCoroutineContext)
  }

  /**
   * Same trigger pattern as typeOrNull, but over all types and without tag filtering.
   */
  final override fun types(): Flow<Set<DeviceType>> {
    return combine(
        homeManager.objects,
        homeManager.stateFlow
      ) { _, _ ->
        ComponentDeviceTypes.createDeviceTypes(this, false, EmptyDeviceResolver)
      }
      .distinctUntilChanged()
      .flowOn(homeManager.config.coroutineContext ?: EmptyCoroutineContext)
  }

  /**
   * Searches direct children only and keeps their order; a child must support the type and match
   * the tags.
   */
  fun findChildren(type: DeviceTypeFactory<*>, vararg tags: Tag): List<ComponentImpl> {
    val matchedChildren = ArrayList<ComponentImpl>()
    for (child in children) {
      if (child.has(type) && TagMatcher.matches(child.schema.tags, tags.toSet())) {
        matchedChildren.add(child)
      }
    }
    return matchedChildren
  }

  fun resolveChildren(resolver: ComponentResolver): Set<DeviceType> {
    val list = ArrayList<DeviceType>()
    for (child in children) {
      val components = ComponentDeviceTypes.createDeviceTypes(child, false, resolver)
      list.addAll(components)
    }
    // Duplicates produced by different children collapse under DeviceType equality.
    return list.toSet()
  }

  fun findPart(
    type: DeviceTypeFactory<*>,
    resolver: ComponentResolver,
    vararg tags: Tag
  ): DeviceType? {
    val matchingChildren = findChildren(type, *tags)
    // Ambiguity yields null rather than an arbitrary pick. For example, two matching children give
    // null, one gives its device type, and none gives null through firstOrNull.
    return if (matchingChildren.size > 1) {
      null
    } else {
      matchingChildren.firstOrNull()?.let { part ->
        return ComponentDeviceTypes.createDeviceType(part, type, false, resolver = resolver)
      }
    }
  }

  @Throws(HomeException::class)
  fun getPart(
    type: DeviceTypeFactory<*>,
    resolver: ComponentResolver,
    vararg tags: Tag
  ): DeviceType {
    // Same lookup as findPart, but with exceptions: more than one match throws "Multiple parts",
    // and either no match or a null from createDeviceType throws "not found".
    val matchingChildren = findChildren(type, *tags)
    return if (matchingChildren.size > 1) {
      throw HomeException.invalidArgument("Multiple parts of type $type found in component $id")
    } else {
      matchingChildren.firstOrNull()?.let { part ->
        ComponentDeviceTypes.createDeviceType(part, type, false, emptyList(), resolver)
      } ?: throw HomeException.invalidArgument("Part $type not found in component $id")
    }
  }

  /**
   * homeManager is not compared, so equal components may belong to different managers.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if(other !is ComponentImpl) {
     return false
    } else {
        if (schema != other.schema) return false
        if (objectData != other.objectData) return false
        // Reading sourceConnectivity forces the lazy value on both sides.
        if (sourceConnectivity != other.sourceConnectivity) return false
        if (sourceConnectivityMap != other.sourceConnectivityMap) return false
        if (children != other.children) return false
        return true
    }
  }

  /**
   * Chains the fields with multiplier 31 and, like equals, leaves out homeManager.
   */
  override fun hashCode(): Int {
    return 31 * (
      31 * (
        31 * (
          31 * (31 * id.hashCode() + schema.hashCode())
            + objectData.hashCode()
          ) + sourceConnectivityMap.hashCode()
        ) + sourceConnectivity.hashCode()
      ) + children.hashCode()
  }

  /**
   * Reading parentComponentId and sourceConnectivity here initializes those lazy values.
   */
  override fun toString(): String {
    return buildString {
      append("ComponentImpl(")
      append("id=$id, ")
      append("parentEntityId=${schema.parentEntityId}, ")
      append("parentComponentId=$parentComponentId, ")
      append("supportedTraits=${schema.supportedTraits}, ")
      append("supportedTypes=${schema.supportedTypes}, ")
      append("connectivity=$sourceConnectivity, ")
      append("sourceConnectivityMap=$sourceConnectivityMap, ")
      append("tags=${schema.tags},")
    }
  }

  /**
   * Unlike hashCode, this uses only the ComponentMetadata and ComponentRelationship entries of the
   * object data (0 when absent), plus the children via hashComponents. Changes to any other trait
   * data therefore leave the key unchanged.
   */
  val key: Int
    get() =
      31 *
        (
          31 *
            (
              31 * (31 * id.hashCode() + schema.hashCode()) +
                (
                  objectData.zzb()[ComponentMetadata.factory.traitId]?.value()
                    ?.hashCode()
                    ?: 0
                )) +
            (
              objectData.zzb()[ComponentRelationship.factory.traitId]?.value()
                ?.hashCode()
                ?: 0
            )) +
        ComponentDeviceTypes.hashComponents(children)

  internal companion object {

    // Orders by id string, then by parent component id; compareBy places a null parent before any
    // non-null one.
    private val comparator: Comparator<ComponentImpl> =
      compareBy<ComponentImpl> { it.id.id }
        .thenBy { it.parentComponentId?.id }

    // Matched against the schema's supported types by isRootComponent.
    val ROOT_TYPE_ID = Id("home.matter.0000.types.0016")

    val BRIDGED_NODE_TYPE_ID = Id("home.matter.0000.types.0013")

    private val SUPPORTED_IDS = setOf(0x01u, 0x02u, 0x04u, 0x05u, 0x07u, 0x08u)

    private val LIGHT_TYPE_IDS = listOf(
      "home.matter.0000.types.0100",
      "home.matter.0000.types.0101",
      "home.matter.0000.types.010c",
      "home.matter.0000.types.010d"
    )

    private val PLUG_IN_UNIT_TYPE_IDS = listOf(
      "home.matter.0000.types.010a",
      "home.matter.0000.types.010b"
    )

    private val LIGHTING_TYPE_ID_GROUPS = listOf(LIGHT_TYPE_IDS, PLUG_IN_UNIT_TYPE_IDS)

    @JvmStatic
    fun getComparator(): Comparator<ComponentImpl> {
      return comparator
    }

    fun getSupportedIds(): Set<UInt> {
      return SUPPORTED_IDS
    }

    /**
     * The component of [objectData] from its SupportedTypesTrait (types, traits and the source's
     * connectivity) and the object it hangs under (ComponentRelationship); a device object that no
     * relationship places is its own device's component. Null without a SupportedTypesTrait.
     */
    fun createComponent(objectData: zzbpj, homeManager: HomeManagerImpl, children: List<ComponentImpl>): ComponentImpl? {
      // An object without a SupportedTypesTrait produces no component.
      val supported = SupportedTypesTrait.from(objectData) ?: return null
      val id = Id(objectData.zza())
      val types = supported.types.orEmpty().map(::Id).toSet()
      // The parent comes from ComponentRelationship when present. Otherwise a device object falls
      // back to its own id, and anything else gets null. For example, a device with no
      // relationship gets parent equal to its id, so parentComponentId is null.
      val parent =
        TraitSet(objectData, homeManager.zzf(), setOf(ComponentRelationship)).trait(ComponentRelationship)?.parentObjectId?.let(::Id)
          ?: id.takeIf { DEVICE_TYPE_ID in types }
      val traits = supported.traits.orEmpty().map(::Id).toSet()
      // Every supported trait, plus the SupportedTypesTrait's own id, maps to the single
      // connectivity value of that trait.
      val connectivity = (traits + Id(SupportedTypesTrait.ID)).associateWith { supported.sourceConnectivity }
      // New components always start with no tags and no parent component id.
      return ComponentImpl(id, homeManager, traits, types, parent, objectData, connectivity, children, emptySet(), false, null)
    }

    // Used by createComponent to decide whether an object can stand as its own parent.
    private val DEVICE_TYPE_ID = Id("home.internal.types.Device")
  }
}
