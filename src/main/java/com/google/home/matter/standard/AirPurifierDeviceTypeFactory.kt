/*
 * Defines the air purifier device type with eight traits and builds AirPurifierDevice objects. The
 * traits mix standard ones such as FanControl and OnOff with google-package ones such as
 * ExtendedFanControl.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedAirQuality
import com.google.home.google.ExtendedFanControl
import com.google.home.google.FilterMonitoring
import com.google.home.matter.MatterDeviceTypeFactory

/** Generated factory for AirPurifierDevice. */
internal object AirPurifierDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.002d"),
    false,
    listOf(
      Identify,
      FanControl,
      OnOff,
      HepaFilterMonitoring,
      ActivatedCarbonFilterMonitoring,
      ExtendedFanControl,
      ExtendedAirQuality,
      FilterMonitoring,
    ),
  ) {
  /**
   * Collects metadata for the eight traits in declaration order and skips any the provider returns
   * as null, so if only OnOff and FilterMonitoring are present, metadataBuilder receives those
   * two. The device then gets google-package and standard trait groups, both built from the same
   * traitProvider.
   */
  @JvmStatic
  fun createAirPurifierDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ) = AirPurifierDevice(
    metadataBuilder(
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(FanControl),
        traitProvider.metadata(OnOff),
        traitProvider.metadata(HepaFilterMonitoring),
        traitProvider.metadata(ActivatedCarbonFilterMonitoring),
        traitProvider.metadata(ExtendedFanControl),
        traitProvider.metadata(ExtendedAirQuality),
        traitProvider.metadata(FilterMonitoring),
      )
    ),
    traitProvider,
    eventProvider,
    partsProvider,
    AirPurifierDevice.GoogleTraits(traitProvider),
    AirPurifierDevice.StandardTraits(traitProvider),
  )

  /**
   * Routes the generic factory call to createAirPurifierDevice, so both paths yield identical
   * devices.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createAirPurifierDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
