package com.google.home.google

import com.google.android.gms.internal.home.MoveDevicesToRoomRequest
import com.google.home.CommandDescriptor
import com.google.home.Field
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * The platform trait through which a structure's devices are managed. No public specification
 * gives its id, command ids or field tags: the id follows [AssistantFulfillmentTrait.ID]'s form, the command
 * id is [ID], "." and the command's name, and the request's fields are numbered in the order the
 * caller passes them.
 */
class DeviceManagementTrait internal constructor() {
  /** The trait has no attribute data. */
  interface Attributes {
    companion object : Parser<Attributes> {
      override fun parseFrom(byteArray: ByteArray): Attributes = AttributesImpl()

      override fun encode(payload: Attributes): ByteArray = byteArrayOf()
    }
  }

  class AttributesImpl : Attributes

  /** Moves devices into a room; the response has no fields. */
  @HomeExperimentalGenericApi
  object MoveDevicesToRoomCommand : CommandDescriptor {
    override val commandName: String = "MoveDevicesToRoomCommand"
    override val commandId: String = "$ID.$commandName"
    override val requestId: Nothing? = null
    override val responseId: Nothing? = null
    override val fields: Map<UInt, Field> = CommandFields.entries.associateBy { it.tag }
    override val responseFields: Map<UInt, Field> = emptyMap()

    override fun getCommandRequestFieldById(tagId: UInt): Field? = fields[tagId]

    enum class CommandFields(override val tag: UInt, override val isList: Boolean) : Field {
      roomObjectId(1u, false),
      deviceObjectIds(2u, true);

      override val fieldName: String
        get() = name

      override val typeName: String
        get() = "String"

      override val typeEnum: Type
        get() = Type.String
    }

    class RequestPayload(roomObjectId: String, deviceObjectIds: List<String>) :
      PlatformTraitPayload<MoveDevicesToRoomRequest> {
      override val payload: MoveDevicesToRoomRequest =
        MoveDevicesToRoomRequest.newBuilder()
          .setRoomObjectId(roomObjectId)
          .addAllDeviceObjectIds(deviceObjectIds)
          .zzJ()

      override val payloadParser: Parser<MoveDevicesToRoomRequest> = PayloadParser

      object PayloadParser : Parser<MoveDevicesToRoomRequest> {
        override fun parseFrom(byteArray: ByteArray): MoveDevicesToRoomRequest =
          MoveDevicesToRoomRequest.parseFrom(byteArray)

        override fun encode(payload: MoveDevicesToRoomRequest): ByteArray = payload.zzac()
      }
    }
  }

  companion object {
    const val ID = "home.platform.traits.DeviceManagementTrait"
  }
}
