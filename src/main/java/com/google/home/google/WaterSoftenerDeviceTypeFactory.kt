/*
 * Builds water softener device objects for its own Matter type id, using the same three traits as
 * the purifier: OnOff, PreFilterMonitoring and FilterMonitoring. createType delegates to
 * createWaterSoftenerDevice, which collects trait metadata, passes it through metadataBuilder and
 * returns a GoogleWaterSoftenerDevice holding the providers.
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
internal object WaterSoftenerDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.014c"),
    isUtilityType = false,
    traits = listOf(OnOff, PreFilterMonitoring, FilterMonitoring),
  ) {
  fun createWaterSoftenerDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleWaterSoftenerDevice {
    // Null metadata is skipped. For example, if only OnOff yields metadata, metadataBuilder
    // receives a one-element list.
    val metadata =
      listOfNotNull(
          traitProvider.metadata(OnOff),
          traitProvider.metadata(PreFilterMonitoring),
          traitProvider.metadata(FilterMonitoring),
        )
        .let(metadataBuilder)

    return GoogleWaterSoftenerDevice(
      metadata = metadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleWaterSoftenerDevice.GoogleTraits(traitProvider),
      standardTraits = GoogleWaterSoftenerDevice.StandardTraits(traitProvider),
    )
  }

  /**
   * Returns the concrete device typed as DeviceType. Callers that need GoogleWaterSoftenerDevice
   * can call the method above directly.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createWaterSoftenerDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
