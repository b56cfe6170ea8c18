/*
 * Builds the robot device type from the OperationalState, ExtendedOperationalState and Dock
 * traits. createType delegates to createRobotDevice. That method gathers metadata for the three
 * traits and turns it into device metadata through metadataBuilder. It then builds the device with
 * GoogleTraits and StandardTraits wrappers, which all read the same traitProvider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory
import com.google.home.matter.standard.OperationalState

/** Factory for creating [GoogleRobotDevice] instances. */
internal object RobotDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0135"),
    isUtilityType = false,
    traits = listOf(OperationalState, ExtendedOperationalState, Dock),
  ) {
  /**
   * Delegates, so callers of the base hook and callers of createRobotDevice get the same kind of
   * device.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    RobotDeviceTypeFactory.createRobotDevice(
      metadataBuilder,
      traitProvider,
      eventProvider,
      partsProvider,
    )

  /**
   * The metadata list follows the trait order given to the base class. With null metadata for
   * ExtendedOperationalState, it holds two entries, OperationalState then Dock.
   */
  public fun createRobotDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleRobotDevice =
    GoogleRobotDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(OperationalState),
          traitProvider.metadata(ExtendedOperationalState),
          traitProvider.metadata(Dock),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleRobotDevice.GoogleTraits(traitProvider),
      GoogleRobotDevice.StandardTraits(traitProvider),
    )
}
