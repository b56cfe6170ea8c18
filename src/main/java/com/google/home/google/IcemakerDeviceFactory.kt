/*
 * Builds a GoogleIcemakerDevice from two declared traits, Cook and OnOff. createType forwards to
 * create. create hands the provider's metadata for those traits, in that order, to the caller's
 * metadata builder, and wraps the same provider in a Google trait holder and a standard trait
 * holder.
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

internal object IcemakerDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0122"),
    false,
    listOf(Cook, OnOff),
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
  ): GoogleIcemakerDevice {
    // listOfNotNull drops absent entries, so the builder gets zero, one or two entries. An
    // icemaker exposing only OnOff gives a single-entry list.
    val traitMetadataList =
      listOfNotNull(
        traitProvider.metadata(Cook),
        traitProvider.metadata(OnOff),
      )

    // Both holders share the provider passed to the device.
    val googleTraits =
      GoogleIcemakerDevice.GoogleTraits(traitProvider)
    val standardTraits =
      GoogleIcemakerDevice.StandardTraits(traitProvider)
    return GoogleIcemakerDevice(
      metadata = metadataBuilder(traitMetadataList),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      traits = googleTraits,
      standardTraits = standardTraits,
    )
  }

  override fun createType(
    function: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    provider: TraitProvider,
    events: HasEvents,
    parts: HasParts,
  ): DeviceType = create(function, provider, events, parts)
}
