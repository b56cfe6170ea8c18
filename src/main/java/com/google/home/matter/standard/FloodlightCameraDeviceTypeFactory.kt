/*
 * Registers the floodlight camera device type with an empty trait list and builds its devices.
 * createType gives the metadata builder an empty list, so the metadata names no traits even if the
 * trait provider holds some. The trait, event and parts providers go to the device unchanged.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object FloodlightCameraDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.0000.types.0144"),
    isUtilityType = false,
    traits = listOf()
  ) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    FloodlightCameraDevice(metadataBuilder(emptyList()), traitProvider, eventProvider, partsProvider)
}
