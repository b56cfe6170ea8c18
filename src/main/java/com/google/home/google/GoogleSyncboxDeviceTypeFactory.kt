/*
 * Builds a GoogleSyncboxDevice for the device type configured in the MatterDeviceTypeFactory base.
 * Its six traits are Toggles, ExtendedModeSelect, OperationalState, ExtendedOperationalState,
 * OnOff and LevelControl. createType delegates to create. create collects metadata for those
 * traits in the same order, builds DeviceType.Metadata with the caller's function, and constructs
 * the device with Google and standard trait holders that share one provider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

internal object GoogleSyncboxDeviceTypeFactory : MatterDeviceTypeFactory(Id("home.matter.6006.types.0144"),false, listOf(Toggles,ExtendedModeSelect,OperationalState,ExtendedOperationalState,OnOff,LevelControl)) {
  public fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): GoogleSyncboxDevice {
    // Any trait without metadata is omitted; if only OnOff and LevelControl report metadata, the
    // builder receives exactly those two.
    val metadata =
      listOfNotNull(
        traitProvider.metadata(Toggles),
        traitProvider.metadata(ExtendedModeSelect),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
        traitProvider.metadata(OnOff),
        traitProvider.metadata(LevelControl),
      )
    val googleTraits = GoogleSyncboxDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleSyncboxDevice.StandardTraits(traitProvider)
    return GoogleSyncboxDevice(
      metadataBuilder(metadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Returns the same device as create, typed as the base DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = create(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
