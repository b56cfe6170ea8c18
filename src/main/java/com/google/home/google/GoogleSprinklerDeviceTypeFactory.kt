/*
 * Builds a GoogleSprinklerDevice for the device type whose Id, flag and trait list (Timer,
 * OperationalState, ExtendedOperationalState) are passed to the MatterDeviceTypeFactory base. The
 * generic createType override forwards to create. create gathers the provider's metadata for those
 * traits, wraps the same provider in the device's Google and standard trait holders, and passes
 * everything to the device constructor.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OperationalState

internal object GoogleSprinklerDeviceTypeFactory : MatterDeviceTypeFactory(Id("home.matter.6006.types.0141"),false, listOf(Timer,OperationalState,ExtendedOperationalState)) {
  public fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): GoogleSprinklerDevice {
    // listOfNotNull drops any trait for which the provider returns no metadata and keeps this
    // order; if none is found, metadataBuilder receives an empty list.
    val metadata =
      listOfNotNull(
        traitProvider.metadata(Timer),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
      )
    val googleTraits = GoogleSprinklerDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleSprinklerDevice.StandardTraits(traitProvider)
    return GoogleSprinklerDevice(
      metadataBuilder(metadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = create(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
