/*
 * Declares a Matter device type with its Id, a false flag and two traits, Identify and
 * CameraAvSettingsUserLevelManagement, and builds an IntercomDevice from a device's providers.
 * createType turns the collected trait metadata into device metadata through metadataBuilder. It
 * passes a standard trait view to the device but no Google one.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object IntercomDeviceFactory :
    MatterDeviceTypeFactory(
        Id("home.matter.0000.types.0140"),
        false,
        listOf(Identify, CameraAvSettingsUserLevelManagement),
    ) {
  override fun createType(
      metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
      traitProvider: TraitProvider,
      eventProvider: HasEvents,
      partsProvider: HasParts
  ): IntercomDevice {
    // Null results are dropped, so a device lacking CameraAvSettingsUserLevelManagement yields a
    // one-entry list holding only Identify's metadata.
    val traitsMetadata =
        listOfNotNull(
            traitProvider.metadata(Identify),
            traitProvider.metadata(CameraAvSettingsUserLevelManagement),
        )
    val standardTraits = IntercomDevice.StandardTraits(traitProvider)

    return IntercomDevice(
        metadataBuilder(traitsMetadata),
        traitProvider,
        eventProvider,
        partsProvider,
        standardTraits
    )
  }
}
