/*
 * Builds an energy EVSE device type from six traits: four from the standard package and two
 * imported from the Google package. createType collects whatever metadata the trait provider has
 * for each trait and builds device metadata from that list. It then hands the providers plus a
 * Google and a standard trait wrapper to the device constructor.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedModeSelect
import com.google.home.google.ExtendedPowerSource
import com.google.home.matter.MatterDeviceTypeFactory

/** Device type factory that builds an [EnergyEvseDevice]. */
internal object EnergyEvseDeviceFactory :
  MatterDeviceTypeFactory(
      id = Id("home.matter.0000.types.050c"),
      isUtilityType = false,
      traits =
          listOf(
              EnergyEvse,
              EnergyEvseMode,
              Identify,
              TemperatureMeasurement,
              ExtendedPowerSource,
              ExtendedModeSelect,
          ),
  ) {
  override fun createType(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts,
  ): DeviceType {
    // Entries follow the order of the traits list above. Traits without metadata are skipped, so
    // the list can be shorter than six or empty.
    val traitMetadata = buildList {
      traitProvider.metadata(EnergyEvse)?.let(::add)
      traitProvider.metadata(EnergyEvseMode)?.let(::add)
      traitProvider.metadata(Identify)?.let(::add)
      traitProvider.metadata(TemperatureMeasurement)?.let(::add)
      traitProvider.metadata(ExtendedPowerSource)?.let(::add)
      traitProvider.metadata(ExtendedModeSelect)?.let(::add)
    }

    // Both wrappers draw on the same trait provider. The constructor below takes the Google
    // wrapper before the standard one, so swapping these arguments would mismatch them.
    val googleTraits = EnergyEvseDevice.GoogleTraits(traitProvider)
    val standardTraits = EnergyEvseDevice.StandardTraits(traitProvider)

    return EnergyEvseDevice(
        metadataBuilder(traitMetadata),
        traitProvider,
        eventProvider,
        partsProvider,
        googleTraits,
        standardTraits,
    )
  }
}
