package com.google.home.google

import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi

/** The platform trait through which a structure's rooms are created and deleted. */
@OptIn(HomeExperimentalGenericApi::class)
class RoomManagement private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  internal val attributes: RoomManagementTrait.Attributes,
) : PlatformTrait(metadata, client), RoomManagementTrait.Attributes by attributes {
  override val factory: TraitFactory<RoomManagement> = Companion

  /** Creates a room named [name] and returns its object id, or null when none came back. */
  suspend fun createRoom(name: String): String? =
    sendCommand(
        RoomManagementTrait.CreateRoomCommand.commandId,
        RoomManagementTrait.StringPayload(name),
        RoomManagementTrait.StringParser,
      )
      .ifEmpty { null }

  suspend fun deleteRoom(roomObjectId: String) =
    sendCommand(RoomManagementTrait.DeleteRoomCommand.commandId, RoomManagementTrait.StringPayload(roomObjectId))

  companion object : TraitFactory<RoomManagement>(
    PlatformTraitFactory(
      RoomManagementTrait.ID,
      RoomManagementTrait.Attributes.Companion,
      mapOf(),
      ::RoomManagement,
      mapOf(),
      listOf(RoomManagementTrait.CreateRoomCommand, RoomManagementTrait.DeleteRoomCommand).associateBy { it.commandId },
    )
  )
}
