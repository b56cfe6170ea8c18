/*
 * Builds a GoogleGardenDevice from a trait provider, declaring eight measurement and control
 * traits to the MatterDeviceTypeFactory base. The base reaches the build through createType, which
 * only forwards to create. create asks the provider for metadata on each declared trait in
 * declared order, gives what it finds to the caller's metadata builder, and wraps the same
 * provider in both a Google and a standard trait holder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.IlluminanceMeasurement
import com.google.home.matter.standard.RelativeHumidityMeasurement
import com.google.home.matter.standard.TemperatureControl
import com.google.home.matter.standard.TemperatureMeasurement

internal object GardenDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.011e"),
    false,
    listOf(
      IlluminanceMeasurement,
      LeafWetnessMeasurement,
      SoilMoistureMeasurement,
      TemperatureControl,
      TemperatureMeasurement,
      ExtendedTemperatureControl,
      RelativeHumidityMeasurement,
      RelativeHumidityControl,
    ),
  ) {
  @JvmStatic
  fun create(
    metadataBuilder:
      (
        List<Trait.TraitMetadata>
      ) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleGardenDevice {
    // The order matches the base's trait list, and listOfNotNull drops any trait that has no
    // metadata. If the provider knows only IlluminanceMeasurement and TemperatureMeasurement, the
    // builder gets those two entries in that order; if it knows none, the builder gets an empty
    // list.
    val traitMetadataList =
      listOfNotNull(
        traitProvider.metadata(IlluminanceMeasurement),
        traitProvider.metadata(LeafWetnessMeasurement),
        traitProvider.metadata(SoilMoistureMeasurement),
        traitProvider.metadata(TemperatureControl),
        traitProvider.metadata(TemperatureMeasurement),
        traitProvider.metadata(ExtendedTemperatureControl),
        traitProvider.metadata(RelativeHumidityMeasurement),
        traitProvider.metadata(RelativeHumidityControl),
      )

    val googleTraits = GoogleGardenDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleGardenDevice.StandardTraits(traitProvider)

    return GoogleGardenDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      traits = googleTraits,
      standardTraits = standardTraits,
    )
  }

  /**
   * Forwarding here means the base-class path and a direct static create call build the same
   * device.
   */
  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = create(function, provider, events, parts)
}
