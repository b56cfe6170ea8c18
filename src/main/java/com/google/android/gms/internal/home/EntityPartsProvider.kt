package com.google.android.gms.internal.home

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasConnectivityState
import com.google.home.Id
import com.google.home.PartsProvider
import com.google.home.SourceConnectivity
import com.google.home.Tag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull

/** Implementation of [PartsProvider] for a particular entity id. */
internal class EntityPartsProvider(
  @get:JvmName("getEntityId") internal val entityId: Id,
  allComponents: Collection<ComponentData>,
  @get:JvmName("getResolver") internal val resolver: ComponentResolver,
  private val componentsFlow: Flow<Set<ComponentData>>,
) : PartsProvider {
  /**
   * Only this entity's components; equality, hashing and part lookups all use this list.
   */
  @Suppress("UNCHECKED_CAST")
  private val components: List<ComponentData> =
    ComponentFilters.filterByEntityId(entityId.id, allComponents) as List<ComponentData>

  /**
   * Computed once at construction; later component changes do not update it.
   */
  override val sourceConnectivity: SourceConnectivity =
    HasConnectivityState.computeSourceConnectivity(components.map { it.sourceConnectivity })

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is EntityPartsProvider) {
      return false
    }

    if (entityId != other.entityId) {
      return false
    }

    // Component comparison is delegated; hashCode must hash the same list so equal providers hash
    // equally.
    if (ComponentDeviceTypes.componentsChanged(components, other.components)) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var hashCode = entityId.hashCode()
    // Combines the entity id hash and the component hash with the usual 31 multiplier.
    hashCode = 31 * hashCode + ComponentDeviceTypes.hashComponents(components)
    return hashCode
  }

  /**
   * Returns a [Flow] of one [DeviceType] structured component matching the specified tags, if such
   * a component exists.
   *
   * Returns an empty flow if no device contains component corresponding to the given [tags] or if a
   * device contains the given component multiple times.
   */
  override fun <T : DeviceType> part(type: DeviceTypeFactory<T>, vararg tags: Tag): Flow<T> =
    run {
      val tagsList = tags.asList()

      // With zero matches or more than one, an empty flow is returned rather than an arbitrary
      // pick.
      val count = components.count { it.has(type) && TagMatcher.matches(it.schema.tags, tagsList.toSet()) }

      if (count == 1) {
        // With exactly one match, null values from partOrNull are skipped.
        partOrNull(type, *tags).filterNotNull()
      } else {
        emptyFlow()
      }
    }

  /**
   * Returns a [Flow] of one [DeviceType] structured component matching the specified tags, if such
   * a component exists.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : DeviceType> partOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): Flow<T?> = (SingleComponentFlow(parts(), this, type, tags) as Flow<T?>).distinctUntilChanged()

  /** Returns a [Flow] of all [DeviceType] structured components associated with the entity. */
  @Suppress("UNCHECKED_CAST")
  override fun parts(): Flow<Set<DeviceType>> = (ComponentsFlow(componentsFlow, this) as Flow<Set<DeviceType>>).distinctUntilChanged()

  override fun toString(): String {
    return "EntityPartsProvider(entityId=$entityId, components=${components.map { it.schema.id }})"
  }

  @JvmName("filterParts")
  internal fun filterParts(
    components: Set<DeviceType>,
    componentDataFactory: DeviceTypeFactory<*>,
    tags: Array<out Tag>,
  ): List<DeviceType> =
    components.matchComponents(componentDataFactory, tags)

  private fun Set<DeviceType>.matchComponents(
    componentFactory: DeviceTypeFactory<*>,
    tags: Array<out Tag>,
  ): List<DeviceType> {
    val tagsList = tags.asList()
    return filter {
      // A component matches when its factory equals the requested one and containsAll accepts its
      // tags.
      it.factory == componentFactory && TagMatcher.matches(it.metadata.tags, tagsList.toSet())
    }
  }
}
