/*
 * Declares the laptop device type with the Locator trait alone and builds GoogleLaptopDevice
 * objects. createType forwards to the static builder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.TraitProvider
import com.google.home.Trait
import com.google.home.matter.MatterDeviceTypeFactory

internal object LaptopDeviceTypeFactory :
  MatterDeviceTypeFactory(
    Id("home.matter.6006.types.0127"),
    false,
    listOf(Locator),
  ) {

  /**
   * JvmStatic exposes this as a static method to Java, and it returns GoogleLaptopDevice rather
   * than the wider DeviceType that createType returns.
   */
  @JvmStatic
  fun createLaptopDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleLaptopDevice {
    // Null Locator metadata leaves an empty list.
    val metadata = metadataBuilder(listOfNotNull(traitProvider.metadata(Locator)))
    return GoogleLaptopDevice(
      metadata = metadata,
      eventProvider = eventProvider,
      traitProvider = traitProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleLaptopDevice.GoogleTraits(traitProvider),
    )
  }

  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createLaptopDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
