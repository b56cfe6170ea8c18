/*
 * Registers a device type with an Id, a false flag and three traits (Identify, Switch,
 * PushAvStreamTransport). createType builds an AudioDoorbellDevice from the metadata the trait
 * provider holds for those traits, together with the given providers.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Device type factory for the audio doorbell device type. */
internal object AudioDoorbellDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0141"),
    false,
    listOf(Identify, Switch, PushAvStreamTransport),
  ) {

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): AudioDoorbellDevice {
    // Null metadata is dropped, so a doorbell lacking PushAvStreamTransport gives a two-entry list
    // holding Identify and Switch in that order.
    val traitMetadata =
      listOfNotNull(
        traitProvider.metadata(Identify),
        traitProvider.metadata(Switch),
        traitProvider.metadata(PushAvStreamTransport),
      )
    val traits = AudioDoorbellDevice.StandardTraits(traitProvider)
    // metadataBuilder is applied to the filtered list, and the other providers and the
    // StandardTraits go to the device unchanged.
    return AudioDoorbellDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      traits,
    )
  }
}
