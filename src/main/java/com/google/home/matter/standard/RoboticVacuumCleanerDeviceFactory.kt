/*
 * Registers the robotic vacuum cleaner device type with its identifier and the eight traits it can
 * carry, and builds the device object from a trait provider. createType asks the provider for the
 * metadata of each of those traits, drops any result that is null, and passes the rest to
 * metadataBuilder. The same provider then backs both the Google and the standard trait groups, and
 * the event and parts providers are handed on as given.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedOperationalState
import com.google.home.google.ExtendedPowerSource
import com.google.home.google.Locator
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * Keep this traits list and the metadata lookups in createType in step: a trait added here but not
 * there never reaches the device's metadata.
 */
internal object RoboticVacuumCleanerDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.0000.types.0074"),
    isUtilityType = false,
    traits =
      listOf(
        Identify,
        RvcRunMode,
        RvcOperationalState,
        RvcCleanMode,
        ServiceArea,
        ExtendedPowerSource,
        Locator,
        ExtendedOperationalState,
      ),
  ) {
  /**
   * ExtendedPowerSource, Locator and ExtendedOperationalState come from the Google trait package,
   * while the other five come from this one.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): RoboticVacuumCleanerDevice =
    RoboticVacuumCleanerDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Identify),
          traitProvider.metadata(RvcRunMode),
          traitProvider.metadata(RvcOperationalState),
          traitProvider.metadata(RvcCleanMode),
          traitProvider.metadata(ServiceArea),
          traitProvider.metadata(ExtendedPowerSource),
          traitProvider.metadata(Locator),
          traitProvider.metadata(ExtendedOperationalState),
        )
      ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = RoboticVacuumCleanerDevice.GoogleTraits(traitProvider),
      standardTraits = RoboticVacuumCleanerDevice.StandardTraits(traitProvider),
    )
}
