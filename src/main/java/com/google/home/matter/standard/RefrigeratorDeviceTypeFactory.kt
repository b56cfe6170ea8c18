/*
 * Builds a refrigerator device type from run-time trait metadata. The object registers the type id
 * with five traits, four standard ones and ExtendedTemperatureControl from the google package.
 * createType gathers each trait's metadata in the same order and drops the nulls. It then builds
 * device metadata through the caller's builder and returns a RefrigeratorDevice carrying both a
 * google-traits wrapper and a standard-traits wrapper.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.google.ExtendedTemperatureControl
import com.google.home.matter.MatterDeviceTypeFactory

internal object RefrigeratorDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.0000.types.0070"),
    isUtilityType = false,
    traits =
      listOf(
        Identify,
        RefrigeratorAndTemperatureControlledCabinetMode,
        RefrigeratorAlarm,
        ActivatedCarbonFilterMonitoring,
        ExtendedTemperatureControl,
      ),
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): RefrigeratorDevice {
    // listOfNotNull keeps only present traits, so a unit lacking the carbon filter and the
    // extended control yields three entries.
    val metadataList =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(RefrigeratorAndTemperatureControlledCabinetMode),
        traitProvider.metadata(RefrigeratorAlarm),
        traitProvider.metadata(ActivatedCarbonFilterMonitoring),
        traitProvider.metadata(ExtendedTemperatureControl),
      )
    // Unlike the other device factories here, this one also builds GoogleTraits, since
    // ExtendedTemperatureControl comes from the google package. Both wrappers read from the same
    // trait provider.
    return RefrigeratorDevice(
      metadata = metadataBuilder(metadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = RefrigeratorDevice.GoogleTraits(traitProvider),
      standardTraits = RefrigeratorDevice.StandardTraits(traitProvider),
    )
  }
}
