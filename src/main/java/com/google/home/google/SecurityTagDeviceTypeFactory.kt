/*
 * Builds the security tag device type from the single Locator trait. createType forwards to
 * createSecurityTagDevice. That method passes Locator's metadata through metadataBuilder and
 * builds the device with a GoogleTraits wrapper over the same traitProvider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [GoogleSecurityTagDevice] instances. */
internal object SecurityTagDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.013c"),
    isUtilityType = false,
    traits = listOf(Locator),
  ) {
  /**
   * Only delegates, returning the typed device as a DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    SecurityTagDeviceTypeFactory.createSecurityTagDevice(
      metadataBuilder,
      traitProvider,
      eventProvider,
      partsProvider,
    )

  /**
   * A null Locator metadata result gives metadataBuilder an empty list, and the device and wrapper
   * are built regardless.
   */
  public fun createSecurityTagDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleSecurityTagDevice =
    GoogleSecurityTagDevice(
      metadataBuilder(listOfNotNull(traitProvider.metadata(Locator))),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleSecurityTagDevice.GoogleTraits(traitProvider),
    )
}
