/*
 * Builds a pump device type from trait metadata supplied at run time. The object registers the
 * pump type id with the base factory, along with seven traits: Identify, OnOff, pump
 * configuration, level and three measurements. createType asks the trait provider for each trait's
 * metadata in the same order, passes the non-null results to the caller's metadata builder, and
 * wraps everything in a PumpDevice.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object PumpDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0303"),
    isUtilityType = false,
    traits =
      listOf(
        Identify,
        OnOff,
        PumpConfigurationAndControl,
        LevelControl,
        TemperatureMeasurement,
        PressureMeasurement,
        FlowMeasurement,
      ),
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): PumpDevice {
    // listOfNotNull drops traits whose metadata is null, so a provider that has only Identify and
    // OnOff yields a two-entry list.
    val metadataList =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(OnOff),
        traitProvider.metadata(PumpConfigurationAndControl),
        traitProvider.metadata(LevelControl),
        traitProvider.metadata(TemperatureMeasurement),
        traitProvider.metadata(PressureMeasurement),
        traitProvider.metadata(FlowMeasurement),
      )

    // The trait, event and parts providers are passed through unchanged, and the standard traits
    // wrapper reads from the same trait provider.
    return PumpDevice(
      metadata = metadataBuilder(metadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = PumpDevice.StandardTraits(traitProvider),
    )
  }
}
