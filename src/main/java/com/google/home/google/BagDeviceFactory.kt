/*
 * Declares a bag device type under a fixed Id whose only trait is Locator, and builds a
 * GoogleBagDevice from the caller's providers. Unlike the multi-trait factories, it creates only a
 * GoogleTraits view.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [GoogleBagDevice] instances. */
internal object BagDeviceFactory :
  MatterDeviceTypeFactory(Id("home.matter.6006.types.0103"), false, listOf(Locator)) {
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleBagDevice {
    // Holds one entry when the provider reports Locator metadata, and is empty otherwise; the
    // builder still receives the empty list.
    val traitMetadata = listOfNotNull(traitProvider.metadata(Locator))
    val googleTraits = GoogleBagDevice.GoogleTraits(traitProvider)
    return GoogleBagDevice(
      metadataBuilder(traitMetadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
    )
  }
}
