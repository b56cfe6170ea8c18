/*
 * Builds CameraDevice instances for the device type with id home.matter.0000.types.0142, which
 * declares five traits. createType delegates to createCameraDevice. That method asks the trait
 * provider for metadata on each declared trait and drops any that come back null. It hands the
 * rest to the caller's metadata builder, then wraps the result with the providers and a
 * StandardTraits object.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitProvider
import com.google.home.matter.MatterDeviceTypeFactory

internal object CameraDeviceFactory : MatterDeviceTypeFactory(
  Id("home.matter.0000.types.0142"),
  isUtilityType = false,
  traits = listOf(
        Identify,
        OccupancySensing,
        ZoneManagement,
        CameraAvSettingsUserLevelManagement,
        PushAvStreamTransport
      ),
) {
  public fun createCameraDevice(
    metadataBuilder: ((List<Trait.TraitMetadata>) -> DeviceType.Metadata),
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): CameraDevice {
    // listOfNotNull keeps the declared order and skips traits the provider returns no metadata
    // for; a device reporting only Identify and ZoneManagement yields a two-entry list.
    val traitMetadata =
        listOfNotNull(
            traitProvider.metadata(
                Identify
            ),
            traitProvider.metadata(
                OccupancySensing
            ),
            traitProvider.metadata(
                ZoneManagement
            ),
            traitProvider.metadata(
                CameraAvSettingsUserLevelManagement
            ),
            traitProvider.metadata(
                PushAvStreamTransport
            )
        )
    // StandardTraits receives the same traitProvider used for the metadata lookups above.
    val standardTraits = CameraDevice.StandardTraits(
          traitProvider = traitProvider
        )
    val typeMetadata = metadataBuilder(traitMetadata)
    return CameraDevice(
      metadata = typeMetadata,
      traitProvider = traitProvider,
      eventProvider = eventProvider,
      partsProvider = partsProvider,
      standardTraits = standardTraits
    )
  }

  /**
   * The generic factory path returns exactly what a direct createCameraDevice call returns.
   */
  override fun createType(
    metadataBuilder: ((List<Trait.TraitMetadata>) -> DeviceType.Metadata),
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts
  ): CameraDevice = createCameraDevice(metadataBuilder, traitProvider, eventProvider, partsProvider)
}
