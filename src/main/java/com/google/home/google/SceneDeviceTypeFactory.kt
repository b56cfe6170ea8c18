/*
 * Builds the scene device type from the single Scene trait. createType forwards to
 * createSceneDevice. That method turns Scene's metadata into device metadata and builds the device
 * with a GoogleTraits wrapper over the same traitProvider.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

/** Factory for creating [GoogleSceneDevice] instances. */
internal object SceneDeviceTypeFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.6006.types.0139"),
    isUtilityType = false,
    traits = listOf(Scene),
  ) {
  /**
   * Returns createSceneDevice's result as a DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    SceneDeviceTypeFactory.createSceneDevice(
      metadataBuilder,
      traitProvider,
      eventProvider,
      partsProvider,
    )

  /**
   * With null Scene metadata, listOfNotNull passes metadataBuilder an empty list, and the device
   * is still created.
   */
  public fun createSceneDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): GoogleSceneDevice =
    GoogleSceneDevice(
      metadataBuilder(listOfNotNull(traitProvider.metadata(Scene))),
      traitProvider,
      eventProvider,
      partsProvider,
      GoogleSceneDevice.GoogleTraits(traitProvider),
    )
}
