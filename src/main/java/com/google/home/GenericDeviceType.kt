/*
 * Builds a device type from a set of generic traits, passing trait, event and parts providers up
 * to the base DeviceType. Event queries, by id, by trait or by factory, are answered by the event
 * provider held here. Equality and hashing extend the base class's checks with the trait set,
 * factory and metadata.
 */
package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi
import kotlinx.coroutines.flow.Flow

/**
 * A [DeviceType] built from a set of [GenericTrait]s, whose events are served by a
 * [GenericEventProvider].
 */
@HomeExperimentalGenericApi
public open class GenericDeviceType
/**
 * Each provider defaults to one built from genericTraits, except the parts provider, which is
 * built with no arguments.
 */
internal constructor(
  public val genericTraits: Set<GenericTrait>,
  override val factory: DeviceTypeFactory<out DeviceType>,
  override val metadata: DeviceType.Metadata,
  genericTraitProvider: GenericTraitProvider = GenericTraitProvider(genericTraits),
  private val genericEventProvider: GenericEventProvider =
    GenericEventProvider(null, genericTraits),
  genericPartsProvider: GenericPartsProvider = GenericPartsProvider(),
) :
  DeviceType(
    traitProvider = genericTraitProvider,
    eventProvider = genericEventProvider,
    partsProvider = genericPartsProvider,
  ),
  HasGenericEvents {
  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + genericTraits.hashCode()
    result = 31 * result + factory.hashCode()
    result = 31 * result + metadata.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GenericDeviceType) return false
    if (!super.equals(other)) return false

    if (genericTraits != other.genericTraits) return false
    // Factories count as equal when their inner factories share a typeId, whatever else differs.
    if (factory.factory.typeId != other.factory.factory.typeId) return false
    if (metadata != other.metadata) return false

    return true
  }

  // The provider used here is the same instance handed to the base class as its eventProvider.
  @Throws(HomeException::class)
  override fun genericEvents(): Flow<GenericEvent> = genericEventProvider.genericEvents()

  @Throws(HomeException::class)
  override fun genericEvents(eventId: String): Flow<GenericEvent> =
    genericEventProvider.genericEvents(eventId)

  @Throws(HomeException::class)
  override fun <T : Event> events(event: EventFactory<T>): Flow<T> =
    genericEventProvider.events(event)

  @Throws(HomeException::class)
  override fun <T : Trait> events(trait: TraitFactory<T>): Flow<Event> =
    genericEventProvider.events(trait)

  @Throws(HomeException::class)
  override fun genericTraitEvents(traitId: String): Flow<GenericEvent> =
    genericEventProvider.genericTraitEvents(traitId)

  override fun events(): Flow<Event> = genericEventProvider.events()
}
