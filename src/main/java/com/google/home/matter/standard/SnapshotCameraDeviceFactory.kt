/*
 * Registers the snapshot camera device type under its Id with four traits and builds
 * SnapshotCameraDevice instances from the providers. createDevice asks the trait provider for each
 * trait's metadata, hands the non-null results to the caller's metadata builder, and then wraps
 * the providers together with a StandardTraits view of the trait provider into the device.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object SnapshotCameraDeviceFactory :
  MatterDeviceTypeFactory(
    id = Id("home.matter.0000.types.0145"),
    isUtilityType = false,
    traits =
      listOf(
        Identify,
        OccupancySensing,
        ZoneManagement,
        CameraAvSettingsUserLevelManagement,
      ),
  ) {
  @JvmStatic
  internal fun createDevice(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): SnapshotCameraDevice =
    SnapshotCameraDevice(
      metadataBuilder(
        listOfNotNull(
          traitProvider.metadata(Identify),
          traitProvider.metadata(OccupancySensing),
          traitProvider.metadata(ZoneManagement),
          traitProvider.metadata(CameraAvSettingsUserLevelManagement),
        )
      ),
      traitProvider,
      eventProvider,
      partsProvider,
      SnapshotCameraDevice.StandardTraits(traitProvider),
    )

  /**
   * Satisfies the base factory contract by delegating to createDevice and returning the result
   * typed only as DeviceType.
   */
  override fun createType(
    metadataBuilder: (List<Trait.TraitMetadata>) -> DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
  ): DeviceType =
    createDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
