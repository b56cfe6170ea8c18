/*
 * Declares the Matter device type with id 0143 and hands an empty trait list to the base factory.
 * Its only override builds a VideoDoorbellDevice with no trait metadata.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Device type factory for [VideoDoorbellDevice]; it declares no traits of its own. */
internal object VideoDoorbellDeviceFactory :
  MatterDeviceTypeFactory(Id("home.matter.0000.types.0143"), false, emptyList()) {

  /**
   * metadataBuilder always gets an empty list here, since no trait metadata is gathered for this
   * type. The three providers go into the device unchanged.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    VideoDoorbellDevice(metadataBuilder(emptyList()), traitProvider, eventProvider, partsProvider)
}
