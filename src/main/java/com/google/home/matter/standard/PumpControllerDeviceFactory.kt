/*
 * Builds PumpControllerDevice objects, either through the inherited createType or the static
 * create, both of which take the same providers and metadata builder. The superclass is given the
 * type id, a flag and the Identify trait list.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * The private constructor leaves the companion's instance as the only object of this class.
 */
internal class PumpControllerDeviceFactory private constructor() : MatterDeviceTypeFactory(
  Id("home.matter.0000.types.0304"),
  false,
  listOf(Identify),
) {
  /**
   * Delegates to the companion's create, so both entry points produce the same device from the
   * same inputs.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = create(metadataBuilder, traitProvider, eventProvider, partsProvider)

  public companion object {
    @JvmField
    internal val instance = PumpControllerDeviceFactory()

    /**
     * Function that creates the `PumpControllerDevice`
     */
    @JvmStatic
    fun create(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
    ): PumpControllerDevice {
      // If the provider returns no metadata for Identify, listOfNotNull drops it, so
      // metadataBuilder gets an empty list.
      val requiredTraits = listOfNotNull(
        traitProvider.metadata(Identify),
      )
      val eligibleTraits = PumpControllerDevice.StandardTraits(
        traitProvider,
      )
      return PumpControllerDevice(
        metadataBuilder(requiredTraits),
        traitProvider,
        eventProvider,
        partsProvider,
        eligibleTraits,
      )
    }
  }
}
