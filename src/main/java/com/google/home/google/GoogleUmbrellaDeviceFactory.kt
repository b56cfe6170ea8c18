/*
 * Builds umbrella device objects for the device type with the id above, whose single declared
 * trait is Locator. The static builder reads Locator's metadata from the trait provider and passes
 * it to the caller's metadata builder. It then constructs the device with the same providers and a
 * Google trait holder sharing that trait provider. createType only forwards to it.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait.TraitMetadata
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating a [GoogleUmbrellaDevice]. */
internal object GoogleUmbrellaDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0148"),
    traits = listOf(Locator),
    isUtilityType = false,
  ) {
  /**
   * Because of listOfNotNull, a provider with no Locator metadata yields an empty list for the
   * builder rather than a list holding null.
   */
  @JvmStatic
  fun createUmbrellaDevice(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleUmbrellaDevice =
    GoogleUmbrellaDevice(
      metadata =
        metadataBuilder(
          listOfNotNull(traitProvider.metadata(Locator))
        ),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = GoogleUmbrellaDevice.GoogleTraits(traitProvider),
    )

  override fun createType(
    metadataBuilder: (List<TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = createUmbrellaDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
