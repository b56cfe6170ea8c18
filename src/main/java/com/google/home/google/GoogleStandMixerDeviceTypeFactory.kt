/*
 * Builds a GoogleStandmixerDevice for the device type configured in the MatterDeviceTypeFactory
 * base with OnOff, Cook, OperationalState and ExtendedOperationalState. createType forwards to
 * create, so both entry points yield the same object. create collects available trait metadata in
 * a fixed order and turns it into DeviceType.Metadata through the caller's builder. It then builds
 * the Google and standard trait holders from one shared provider.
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

internal object GoogleStandMixerDeviceTypeFactory : MatterDeviceTypeFactory(Id("home.matter.6006.types.0142"),false, listOf(OnOff,Cook,OperationalState,ExtendedOperationalState)) {
  public fun create(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): GoogleStandmixerDevice {
    // Missing metadata is skipped, so if the provider lacks Cook, the builder gets three entries:
    // OnOff, OperationalState and ExtendedOperationalState.
    val metadata =
      listOfNotNull(
        traitProvider.metadata(OnOff),
        traitProvider.metadata(Cook),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
      )
    val googleTraits = GoogleStandmixerDevice.GoogleTraits(traitProvider)
    val standardTraits = GoogleStandmixerDevice.StandardTraits(traitProvider)
    return GoogleStandmixerDevice(
      metadataBuilder(metadata),
      traitProvider,
      eventProvider,
      partsProvider,
      googleTraits,
      standardTraits,
    )
  }

  /**
   * Callers that only know the base factory type get the concrete device here, typed as
   * DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType = create(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
