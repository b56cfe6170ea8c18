package com.google.android.gms.internal.home

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.GenericDeviceType
import com.google.home.GenericTrait
import com.google.home.HasEvents
import com.google.home.HomeException
import com.google.home.Id
import com.google.home.SourceConnectivity
import com.google.home.Tag
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.MatterTraitFactory
import kotlinx.coroutines.flow.Flow

/**
 * A component of a device as read: what it supports, the values its object carries, its child
 * components and the connectivity of its source. A device object that no component object
 * describes is its own single component.
 */
class ComponentData internal constructor(
  val schema: Schema,
  val metadata: zzbpj,
  val children: List<ComponentData>,
  val sourceConnectivity: SourceConnectivity,
  internal val manager: HomeManagerImpl,
) : zzum {
  /**
   * The component's id, its type ids, its trait ids, the component it hangs under and its
   * semantic tags.
   */
  data class Schema(
    val rootTypeId: Id,
    val supportedIds: Set<Id>,
    val tagIds: Set<Id>,
    val parentId: Id?,
    val tags: Set<Tag> = emptySet(),
  )

  override fun <T : DeviceType> has(type: DeviceTypeFactory<T>): Boolean = type.factory.typeId in schema.supportedIds

  /** The component's id, its type ids and the device object it was read from. */
  override fun zza(): zzun =
    object : zzun {
      override fun zza(): Id = schema.rootTypeId

      override fun zzc(): Set<Id> = schema.supportedIds

      override fun zzd(): Id? = Id(metadata.zza())
    }

  override fun zzf(): Id? = schema.parentId

  /** A root node groups the parts of its device under it. */
  override fun zzh(): Boolean = rootTypeId in schema.supportedIds

  /** The traits of the component's object that [factories] name. */
  internal fun traits(factories: Collection<TraitFactory<*>>): TraitSet = TraitSet(metadata, manager.zzf(), factories.toSet())

  /** Every trait of the component's object that the registry knows. */
  fun traits(): Set<Trait> =
    traits(schema.tagIds.mapNotNull { manager.zzg().factoryRegistry.getTraitOrNull(it.id) }).traits()

  /** The traits of the component's object that a Matter factory of the registry reads, as generic traits. */
  @OptIn(HomeExperimentalGenericApi::class)
  fun genericTraits(): Set<GenericTrait> {
    val factories: Map<Any, TraitFactory<out Trait>> =
      metadata.zzb().keys
        .mapNotNull { manager.zzg().factoryRegistry.getTraitOrNull(it) }
        .filter { it.factory is MatterTraitFactory<*> }
        .associateBy { it.factory.traitId }
    @Suppress("UNCHECKED_CAST")
    return metadata.zzb().entries
      .filter { it.key in factories && it.value != null }
      .map { ProtoGenericTrait(it as Map.Entry<Any, Any>, factories, Trait.TraitMetadata(sourceConnectivity), this) }
      .toSet()
  }

  fun resolveChildren(resolver: ComponentResolver): Set<DeviceType> =
    children.flatMap { createDeviceTypes(it, false, resolver, null) }.toSet()

  @Suppress("UNCHECKED_CAST")
  fun <T : DeviceType> findPart(type: DeviceTypeFactory<T>, resolver: ComponentResolver, vararg tags: Tag): T? =
    children.filter { it.has(type) && TagMatcher.matches(it.schema.tags, tags.toSet()) }
      .singleOrNull()
      ?.let { createDeviceType(it, type, false, emptyList(), resolver, null) as T? }

  fun <T : DeviceType> getPart(type: DeviceTypeFactory<T>, resolver: ComponentResolver, vararg tags: Tag): T =
    findPart(type, resolver, *tags)
      ?: throw HomeException.invalidArgument("No single part $type found in component ${schema.rootTypeId}")

  override fun equals(other: Any?): Boolean =
    other is ComponentData && schema == other.schema && metadata == other.metadata &&
      children == other.children && sourceConnectivity == other.sourceConnectivity

  override fun hashCode(): Int = listOf(schema, metadata, children, sourceConnectivity).hashCode()

  override fun toString(): String = "ComponentData(${schema.rootTypeId}, types=${schema.supportedIds})"

  companion object {
    /** The Matter root node type, then the bridged node type. */
    val rootTypeId = Id("home.matter.0000.types.0016")
    val secondaryTypeId = Id("home.matter.0000.types.0013")

    fun componentsMatch(first: List<ComponentData>, second: List<ComponentData>): Boolean =
      first.map { it.schema } == second.map { it.schema }

    /** The lowest component id of [components]; null for none. */
    fun getLowestComponentId(components: List<ComponentData>): Id? =
      components.minByOrNull { it.schema.rootTypeId.id }?.schema?.rootTypeId

    /** Whether [component] has the lowest id of [components], which makes its types primary. */
    fun getLowestComponentId(component: ComponentData, components: List<ComponentData>): Boolean =
      getLowestComponentId(components) == component.schema.rootTypeId

    /** The device types of [component] that the registry knows. */
    fun createDeviceTypes(
      component: ComponentData,
      isPrimaryComponent: Boolean,
      annotationResolver: ComponentResolver,
      primaryComponent: ComponentData?,
    ): Set<DeviceType> =
      component.schema.supportedIds
        .mapNotNull { component.manager.zzg().factoryRegistry.getTypeOrNull(it.id) }
        .mapNotNull { createDeviceType(component, it, isPrimaryComponent, emptyList(), annotationResolver, primaryComponent) }
        .toSet()

    /** The device type [factory] of [component], over the traits of its object that the type names. */
    fun createDeviceType(
      component: ComponentData,
      factory: DeviceTypeFactory<*>,
      isPrimaryComponent: Boolean,
      types: List<DeviceTypeFactory<*>>,
      resolver: ComponentResolver,
      primaryComponent: ComponentData?,
    ): DeviceType? {
      val typeFactory = factory.factory as? MatterDeviceTypeFactory ?: return null
      if (!component.has(factory)) return null
      val deviceId = primaryComponent?.schema?.rootTypeId ?: component.schema.rootTypeId
      return typeFactory.createType(
        { _ ->
          DeviceType.Metadata(
            isPrimaryComponent,
            component.sourceConnectivity,
            null,
            component.schema.rootTypeId.id,
            deviceId,
            component.schema.tags,
          )
        },
        component.traits(typeFactory.traits),
        ComponentEvents(component.metadata, component.manager.homeEventController(), component.manager.zzg()),
        DeviceParts(component, resolver),
      )
    }

    /** The device types of [component] over their generic traits. */
    @OptIn(HomeExperimentalGenericApi::class)
    fun buildGenericDeviceTypes(
      component: ComponentData,
      isPrimaryComponent: Boolean,
      annotationResolver: ComponentResolver,
    ): Set<GenericDeviceType> =
      createDeviceTypes(component, isPrimaryComponent, annotationResolver, null)
        .map { type ->
          GenericDeviceType(type.traits().filterIsInstance<GenericTrait>().toSet(), type.factory, type.metadata)
        }
        .toSet()
  }
}
