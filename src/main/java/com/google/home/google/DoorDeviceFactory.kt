/*
 * Declares the door device type with two traits and creates GoogleDoorDevice objects. DoorLock is
 * a standard Matter trait and OpenClose is from this package. createDoorDevice asks the provider
 * for each trait's metadata, DoorLock first. Nulls are removed by listOfNotNull, so
 * metadataBuilder may see two, one or zero entries. Because both kinds of trait are present, the
 * device receives a GoogleTraits and a StandardTraits holder, each built on the same provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.DoorLock

/** A factory for the Matter door device type (GoogleDoorDevice). */
internal object DoorDeviceFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0112"),
    false,
    listOf(
      DoorLock,
      OpenClose,
    ),
  ) {

  /** A Matter Door Device. */
  fun createDoorDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleDoorDevice =
    GoogleDoorDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(DoorLock),
          traitProvider.metadata(OpenClose),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleDoorDevice.GoogleTraits(traitProvider),
      GoogleDoorDevice.StandardTraits(traitProvider),
    )

  /**
   * Forwards to createDoorDevice so the generic and typed factory paths stay identical.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): DeviceType =
    createDoorDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
