package com.google.home.google

import com.google.android.gms.internal.home.RelatedStructureProto
import com.google.home.CommandDescriptor
import com.google.home.Field
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * The platform trait through which a structure's rooms are created and deleted. No public
 * specification gives its id, command ids or field tags: the id follows [AssistantFulfillmentTrait.ID]'s form, each
 * command id is [ID], "." and the command's name, and each message carries its one string as
 * field 1 (the single-string message RelatedStructureProto).
 */
class RoomManagementTrait internal constructor() {
  /** The trait has no attribute data. */
  interface Attributes {
    companion object : Parser<Attributes> {
      override fun parseFrom(byteArray: ByteArray): Attributes = AttributesImpl()

      override fun encode(payload: Attributes): ByteArray = byteArrayOf()
    }
  }

  class AttributesImpl : Attributes

  /** A command field: a single string, field 1 of its message. */
  enum class CommandFields(override val fieldName: String) : Field {
    roomName("name"),
    roomObjectId("roomObjectId");

    override val tag: UInt
      get() = 1u

    override val typeName: String
      get() = "String"

    override val typeEnum: Type
      get() = Type.String

    override val isList: Boolean
      get() = false
  }

  /** A command whose request and response are single strings. */
  @HomeExperimentalGenericApi
  abstract class StringCommand(override val commandName: String, request: Field, response: Field?) : CommandDescriptor {
    override val commandId: String = "$ID.$commandName"
    override val requestId: Nothing? = null
    override val responseId: Nothing? = null
    override val fields: Map<UInt, Field> = mapOf(request.tag to request)
    override val responseFields: Map<UInt, Field> = listOfNotNull(response).associateBy { it.tag }

    override fun getCommandRequestFieldById(tagId: UInt): Field? = fields[tagId]
  }

  /** The string of a request, written as field 1. */
  class StringPayload(override val payload: String) : PlatformTraitPayload<String> {
    override val payloadParser: Parser<String> = StringParser
  }

  object StringParser : Parser<String> {
    override fun parseFrom(byteArray: ByteArray): String = RelatedStructureProto.zzb(byteArray).zza()

    override fun encode(payload: String): ByteArray = RelatedStructureProto.zzc().zza(payload).zzJ().zzac()
  }

  /** Creates a room of the given name; the response is the new room's object id. */
  @HomeExperimentalGenericApi
  object CreateRoomCommand : StringCommand("CreateRoomCommand", CommandFields.roomName, CommandFields.roomObjectId)

  @HomeExperimentalGenericApi
  object DeleteRoomCommand : StringCommand("DeleteRoomCommand", CommandFields.roomObjectId, null)

  companion object {
    const val ID = "home.platform.traits.RoomManagementTrait"
  }
}
