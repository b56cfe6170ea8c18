/*
 * Registers the solar power device type under its Id with Identify as its only trait, and builds
 * SolarPowerDevice instances by turning the provider's Identify metadata into device metadata and
 * wrapping it with the providers and a StandardTraits view.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.TraitProvider
import com.google.home.Trait
import com.google.home.matter.MatterDeviceTypeFactory

internal object SolarPowerDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0017"),
    isUtilityType = false,
    traits = listOf(
        Identify,
      ),
  ) {
  @JvmStatic
  internal fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): SolarPowerDevice =
    SolarPowerDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Identify),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      SolarPowerDevice.StandardTraits(traitProvider),
    )

  /**
   * Delegates to createDevice, returning the device typed as DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
