/*
 * Declares the locator tag device type, carrying only the Locator trait, and builds
 * GoogleLocatorTagDevice objects from a trait provider, an event provider and a parts provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.TraitProvider
import com.google.home.Trait
import com.google.home.matter.MatterDeviceTypeFactory

internal object LocatorTagDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0156"),
    false,
    listOf(Locator),
  ) {

  @JvmStatic
  fun createLocatorTagDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleLocatorTagDevice {
    // Only Locator metadata is looked up; null from the provider gives the builder an empty list.
    val metadata = metadataBuilder(listOfNotNull(traitProvider.metadata(Locator)))
    // Only a Google trait view is attached, and the provider itself is also stored on the device.
    return GoogleLocatorTagDevice(
      metadata = metadata,
      eventProvider = eventProvider,
      traitProvider = traitProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleLocatorTagDevice.GoogleTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createLocatorTagDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
