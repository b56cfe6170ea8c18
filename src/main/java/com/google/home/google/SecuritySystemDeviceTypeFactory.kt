/*
 * Builds the security system device type from the ArmDisarm and StatusReport traits. createType
 * forwards to createSecuritySystemDevice. That method feeds both traits' metadata to
 * metadataBuilder and builds the device with a GoogleTraits wrapper, passing the same
 * traitProvider to the device and the wrapper.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [GoogleSecuritySystemDevice] instances. */
internal object SecuritySystemDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.013b"),
    isUtilityType = false,
    traits = listOf(ArmDisarm, StatusReport),
  ) {
  /**
   * Widens createSecuritySystemDevice's result to DeviceType for the base factory.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    SecuritySystemDeviceTypeFactory.createSecuritySystemDevice(
      metadataBuilder,
      traitProvider,
      eventProvider,
      partsProvider,
    )

  /**
   * The list keeps ArmDisarm before StatusReport, as in the trait list given to the base class.
   * listOfNotNull drops a null result for either trait, leaving one entry, or none if both are
   * null.
   */
  public fun createSecuritySystemDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleSecuritySystemDevice =
    GoogleSecuritySystemDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(ArmDisarm),
          traitProvider.metadata(StatusReport),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleSecuritySystemDevice.GoogleTraits(traitProvider),
    )
}
