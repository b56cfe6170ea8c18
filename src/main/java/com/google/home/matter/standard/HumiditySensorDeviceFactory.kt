/*
 * Declares one Matter device type with its Id, a false flag and five traits, and builds a
 * HumiditySensorDevice from the traits a device reports. createType collects metadata for the
 * traits the provider has and hands that list to metadataBuilder. It then wraps the same provider
 * in both a Google and a standard trait view before constructing the device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedFanControl
import com.google.home.google.ExtendedOperationalState
import com.google.home.google.RelativeHumidityControl
import com.google.home.matter.MatterDeviceTypeFactory

internal object HumiditySensorDeviceFactory : MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0307"),
    false,
    listOf(
        Identify,
        RelativeHumidityMeasurement,
        RelativeHumidityControl,
        ExtendedFanControl,
        ExtendedOperationalState,
    )
) {
  override fun createType(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts
  ): HumiditySensorDevice {
    // listOfNotNull drops every null metadata result while keeping declared order, so a device
    // reporting only Identify and RelativeHumidityMeasurement yields a two-entry list.
    val traitsMetadata =
        listOfNotNull(
                traitProvider.metadata(Identify),
                traitProvider.metadata(RelativeHumidityMeasurement),
                traitProvider.metadata(RelativeHumidityControl),
                traitProvider.metadata(ExtendedFanControl),
                traitProvider.metadata(ExtendedOperationalState),
            )
    val googleTraits = HumiditySensorDevice.GoogleTraits(traitProvider)
    val standardTraits = HumiditySensorDevice.StandardTraits(traitProvider)

    return HumiditySensorDevice(
        metadataBuilder(traitsMetadata),
        traitProvider,
        eventProvider,
        partsProvider,
        googleTraits,
        standardTraits
    )
  }
}
