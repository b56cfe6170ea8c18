/*
 * Builds a GoogleStylerDevice for the device type configured in the MatterDeviceTypeFactory base
 * with OnOff, OperationalState, ExtendedOperationalState, Toggles and ExtendedModeSelect.
 * createType forwards to create. create turns the provider's available trait metadata into
 * DeviceType.Metadata through the caller's builder. It then passes that result, the shared trait
 * provider and its two trait holders to the device constructor.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

internal object GoogleStylerDeviceTypeFactory : MatterDeviceTypeFactory(Id("home.matter.6006.types.0143"),false, listOf(OnOff,OperationalState,ExtendedOperationalState,Toggles,ExtendedModeSelect)) {
  public fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): GoogleStylerDevice {
    // Nulls from the provider are dropped while order is kept; with all five traits present, the
    // builder sees five entries starting with OnOff.
    val metadata =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
        traitProvider.metadata(Toggles),
        traitProvider.metadata(ExtendedModeSelect),
      )
    val googleTraits = GoogleStylerDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleStylerDevice.StandardTraits(traitProvider)
    return GoogleStylerDevice(
      metadataBuilder(metadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Generic entry point with the same result as create, widened to DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = create(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
