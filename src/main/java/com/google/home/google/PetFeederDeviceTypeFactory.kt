/*
 * Defines the pet feeder device type, which combines the Dispense trait with on/off and
 * operational state traits, and builds GooglePetFeederDevice objects. createType forwards to
 * createDevice, which collects metadata for the four traits and turns it into device metadata with
 * the caller's builder. It also creates Google and standard trait groups on the device's trait
 * provider.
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

internal object PetFeederDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0130"),
    isUtilityType = false,
    traits =
      listOf(
        Dispense,
        OnOff,
        OperationalState,
        ExtendedOperationalState,
      ),
  ) {
  @JvmStatic
  fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GooglePetFeederDevice {
    // Missing traits drop out without a gap. If OnOff and OperationalState have no metadata, the
    // builder receives Dispense then ExtendedOperationalState.
    val traitMetadatas: List<Trait.TraitMetadata> =
      listOfNotNull(
        traitProvider.metadata(Dispense),
        traitProvider.metadata(OnOff),
        traitProvider.metadata(OperationalState),
        traitProvider.metadata(ExtendedOperationalState),
      )
    // Both groups are built from the provider that is also passed to the device.
    val googleTraits = GooglePetFeederDevice.GoogleTraits(traitProvider = traitProvider)
    val standardTraits = GooglePetFeederDevice.StandardTraits(traitProvider = traitProvider)
    return GooglePetFeederDevice(
      metadata = metadataBuilder(traitMetadatas),
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      googleTraits = googleTraits,
      standardTraits = standardTraits,
    )
  }

  /**
   * Callers that hold only the base factory reach createDevice through here.
   */
  override fun createType(
    metadataConfigurator: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partProvider: HasParts,
  ): DeviceType =
    createDevice(
      metadataBuilder = metadataConfigurator,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partProvider,
    )
}
