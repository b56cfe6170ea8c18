/*
 * Registers the display device type with OnOff as its only trait and builds GoogleDisplayDevice
 * objects. createType forwards to createDisplayDevice. That method requests OnOff metadata from
 * the trait provider and hands metadataBuilder a list of one entry, or an empty list if the
 * metadata is null. OnOff is a standard trait, so the device gets a StandardTraits holder and no
 * GoogleTraits holder, both backed by the same provider.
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

/** A factory for the Matter display device type (GoogleDisplayDevice). */
internal object DisplayDeviceFactory :
  MatterDeviceTypeFactory(Id("home.matter.6006.types.015b"), false, listOf(OnOff)) {

  /** A Matter Display Device. */
  fun createDisplayDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleDisplayDevice =
    GoogleDisplayDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OnOff),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleDisplayDevice.StandardTraits(traitProvider),
    )

  /**
   * Returns the GoogleDisplayDevice from createDisplayDevice unchanged, typed as DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    createDisplayDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
