package com.google.home

/**
 * The trait and device type factories a [HomeClient] knows; objects of other types read as
 * unknown.
 */
public class FactoryRegistry(
  public val traits: List<TraitFactory<out Trait>>,
  public val types: List<DeviceTypeFactory<out DeviceType>>,
  private val entityTypes: List<EntityTypeFactory<*>> = emptyList(),
) {
  private val traitsById = traits.associateBy { it.factory.traitId }
  private val typesById = types.associateBy { it.factory.typeId.id }

  public fun getTraitOrNull(id: String): TraitFactory<out Trait>? = traitsById[id]

  public fun getTypeOrNull(id: String): DeviceTypeFactory<out DeviceType>? = typesById[id]

  public fun getEntityTypes(): List<EntityTypeFactory<*>> = entityTypes

  /** The factory of the event [id], from the events of the registered traits. */
  public fun getEventOrNull(id: String): EventFactory<out Event>? =
    traits.firstNotNullOfOrNull { trait -> trait.factory.supportedEvents.values.firstOrNull { it.factory.eventId == id } }

  @Throws(HomeException::class)
  public fun getType(id: String): DeviceTypeFactory<out DeviceType> =
    getTypeOrNull(id) ?: throw HomeException.notFound("Device type $id is not registered")
}
