/*
 * Exposes the device-management platform trait as an object whose attributes are delegated to the
 * parsed DeviceManagementTrait.Attributes. moveDevicesToRoom wraps the room id and device ids in a
 * request payload and hands it to PlatformTrait.sendCommand under the command's id.
 */
package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi

/** The platform trait through which a structure's devices are managed. */
@OptIn(HomeExperimentalGenericApi::class)
class DeviceManagement private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: DeviceManagementTrait.Attributes,
) : PlatformTrait(metadata, client), DeviceManagementTrait.Attributes by attributes {
  /**
   * Points every instance back at the companion below, so the instance and the type share one
   * factory.
   */
  override val factory: TraitFactory<DeviceManagement> = Companion

  /** Moves the devices [deviceObjectIds] into the room [roomObjectId]. */
  suspend fun moveDevicesToRoom(roomObjectId: String, deviceObjectIds: List<String>) =
    sendCommand(
      DeviceManagementTrait.MoveDevicesToRoomCommand.commandId,
      DeviceManagementTrait.MoveDevicesToRoomCommand.RequestPayload(roomObjectId, deviceObjectIds),
    )

  /**
   * Gives PlatformTraitFactory the trait id, the attribute parser, the constructor reference and a
   * map from the single command id to its descriptor.
   */
  companion object : TraitFactory<DeviceManagement>(
    PlatformTraitFactory(
      DeviceManagementTrait.ID,
      DeviceManagementTrait.Attributes.Companion,
      mapOf(),
      ::DeviceManagement,
      mapOf(),
      mapOf(DeviceManagementTrait.MoveDevicesToRoomCommand.commandId to DeviceManagementTrait.MoveDevicesToRoomCommand),
    )
  )
}
