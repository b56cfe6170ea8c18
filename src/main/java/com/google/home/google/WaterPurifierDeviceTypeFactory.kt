/*
 * Builds water purifier device objects for one fixed Matter device type id that declares OnOff,
 * PreFilterMonitoring and FilterMonitoring. createType, the hook inherited from
 * MatterDeviceTypeFactory, delegates to createWaterPurifierDevice. That method gathers the traits'
 * metadata, turns it into device metadata through the caller's metadataBuilder, and wraps it with
 * the same providers.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff

@OptIn(CanIssueEvent::class, RequiresTrait::class, SupportedTrait::class)
internal object WaterPurifierDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.014b"),
    isUtilityType = false,
    traits = listOf(OnOff, PreFilterMonitoring, FilterMonitoring),
  ) {
  fun createWaterPurifierDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleWaterPurifierDevice {
    // Metadata is read in the same order as the traits list above, and any null entry is dropped
    // by listOfNotNull, so the builder may get fewer than three items.
    val metadata =
      listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(PreFilterMonitoring),
          traitProvider.metadata(FilterMonitoring),
        )
        .let(metadataBuilder)

    // Both trait holders read from the same traitProvider that the device itself receives.
    return GoogleWaterPurifierDevice(
      metadata = metadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleWaterPurifierDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleWaterPurifierDevice.StandardTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createWaterPurifierDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
