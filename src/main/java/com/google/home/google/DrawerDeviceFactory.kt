/*
 * Declares the drawer device type with OpenClose as its one trait and produces GoogleDrawerDevice
 * objects. createType delegates to createDrawerDevice. That method fetches OpenClose metadata and
 * lets listOfNotNull drop a null, so metadataBuilder gets one entry or none. The device and its
 * GoogleTraits holder are built from the same trait provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** A factory for the Matter drawer device type (GoogleDrawerDevice). */
internal object DrawerDeviceFactory :
  MatterDeviceTypeFactory(Id("home.matter.6006.types.0114"), false, listOf(OpenClose)) {

  /** A Matter Drawer Device. */
  fun createDrawerDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleDrawerDevice =
    GoogleDrawerDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OpenClose),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleDrawerDevice.GoogleTraits(traitProvider),
    )

  /**
   * Returns the concrete GoogleDrawerDevice through the base factory's DeviceType signature.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    createDrawerDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
