/*
 * Builds the router device type from the NetworkControl, Reboot and SoftwareUpdate traits.
 * createType forwards to createRouterDevice. That method turns the three traits' metadata into
 * device metadata and builds the device with a GoogleTraits wrapper. The same traitProvider goes
 * to both the device and the wrapper.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [GoogleRouterDevice] instances. */
internal object RouterDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0137"),
    isUtilityType = false,
    traits = listOf(NetworkControl, Reboot, SoftwareUpdate),
  ) {
  /**
   * Delegates only, widening the result to DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    RouterDeviceTypeFactory.createRouterDevice(
      metadataBuilder,
      traitProvider,
      eventProvider,
      partsProvider,
    )

  /**
   * The metadata list keeps the order NetworkControl, Reboot, SoftwareUpdate. A single null
   * result, for example for Reboot, leaves two entries.
   */
  public fun createRouterDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleRouterDevice =
    GoogleRouterDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(NetworkControl),
          traitProvider.metadata(Reboot),
          traitProvider.metadata(SoftwareUpdate),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleRouterDevice.GoogleTraits(traitProvider),
    )
}
