/*
 * Builds a CookSurfaceDevice for type id home.matter.0000.types.0077 from OnOff,
 * TemperatureControl and TemperatureMeasurement. createCookSurfaceDevice collects metadata for
 * whichever of those the provider reports and passes it to the caller's builder. It then bundles
 * the provider, event and parts sources with a standard trait group. createType forwards to it
 * positionally, so the argument order must match.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

@Suppress("UNCHECKED_CAST")
internal object CookSurfaceDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0077"),
    false,
    listOf(OnOff, TemperatureControl, TemperatureMeasurement),
  ) {

  fun createCookSurfaceDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): CookSurfaceDevice {
    // Order follows the superclass list; a provider with only OnOff and TemperatureMeasurement
    // yields a two-entry list with OnOff first.
    val traitMetadataList: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(TemperatureControl),
        traitProvider.metadata(TemperatureMeasurement),
      )

    val standardTraits = CookSurfaceDevice.StandardTraits(traitProvider)

    return CookSurfaceDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = standardTraits,
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createCookSurfaceDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
