/*
 * Builds a rain sensor device type from run-time trait metadata. The object registers the type id
 * with three traits: Identify, BooleanState and BooleanStateConfiguration. createType collects
 * whichever of those traits have metadata, turns the list into device metadata through the
 * caller's builder, and returns a RainSensorDevice that shares the given providers.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object RainSensorDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0044"),
    isUtilityType = false,
    traits =
      listOf(
        Identify,
        BooleanState,
        BooleanStateConfiguration,
      ),
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): RainSensorDevice {
    // Null metadata entries are skipped, so a sensor that reports only BooleanState gives a
    // one-entry list.
    val metadataList =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(BooleanState),
        traitProvider.metadata(BooleanStateConfiguration),
      )

    return RainSensorDevice(
      metadata = metadataBuilder(metadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = RainSensorDevice.StandardTraits(traitProvider),
    )
  }
}
