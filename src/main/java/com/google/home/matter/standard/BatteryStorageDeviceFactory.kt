package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/**
 * Factory for creating instances of [BatteryStorageDevice] within the Matter device framework.
 */
internal object BatteryStorageDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0018"),
    isUtilityType = false,
    traits = listOf(Identify.Companion),
  ) {
  /**
   * Creates a [BatteryStorageDevice] instance.
   *
   * @param metadataBuilder Builds the device type metadata from the available trait metadata.
   * @param traitProvider Provides access to device traits.
   * @param eventProvider Provides access to device events.
   * @param partsProvider Provides access to device parts.
   * @return A new [BatteryStorageDevice] instance.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): BatteryStorageDevice {
    // Identify is the only trait looked up. If its metadata is null, the list is empty and
    // metadataBuilder still runs.
    val traits = listOfNotNull(traitProvider.metadata(Identify.Companion))
    // The same traitProvider backs both StandardTraits and the device, so both read traits from
    // one source.
    return BatteryStorageDevice(
      standardTraits = BatteryStorageDevice.StandardTraits(traitProvider),
      metadata = metadataBuilder(traits),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
    )
  }
}
