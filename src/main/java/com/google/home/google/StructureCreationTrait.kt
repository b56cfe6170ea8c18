/*
 * Describes the structure creation trait's two commands, CreateStructure and DeleteStructure, as
 * descriptor objects that expose each command's id, name and tag-keyed request and response field
 * tables. Each command has a RequestPayload that wraps its request data class and owns a parser
 * turning it to and from bytes through the Proto message classes. CreateStructure also has a
 * ResponseParser that reduces the reply to the new structure's id string. The trait has no
 * attributes: its Attributes parser ignores input and encodes nothing.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.CreateStructureRequestProto
import com.google.android.gms.internal.home.StructureObjectIdProto
import com.google.android.gms.internal.home.zzbsi
import com.google.home.CommandDescriptor
import com.google.home.Descriptor
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi

/** The Structure Creation Trait. */
@ShowFirstParty
class StructureCreationTrait {

  /**
   * Command for CreateStructure. Creates a structure.
   *
   * CreateStructure(req: CreateStructureRequest) : CreateStructureResponse
   */
  @HomeExperimentalGenericApi
  object CreateStructure : CommandDescriptor {
    override val requestId: Nothing? = null
    override val commandId: String =
      "home.platform.traits.structure.StructureCreationTrait.CreateStructure"
    override val commandName: String = "CreateStructure"
    override val responseId: Nothing? = null

    /**
     * Keyed by tag, so with the single Name field this map is 1u to Name; were two constants to
     * share a tag, associateBy would keep only the last one.
     */
    override val fields: Map<UInt, Field> =
      CreateStructureRequest.CommandFields.values()
        .associateBy(CreateStructureRequest.CommandFields::tag)

    /**
     * Name defaults to null, so an empty request can be built and encoded.
     */
    data class CreateStructureRequest(
      val Name: String? = null
    ) {
      // Hash of Name, offset by 31.
      override fun hashCode(): Int = (Name?.hashCode() ?: 0) + 31

      @ShowFirstParty
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        override val descriptor: Descriptor,
        val isNullable: Boolean,
      ) : Field {
        Name("Name", 1u, "String", Type.String, false, NoOpDescriptor, false)
      }
    }

    override val responseFields: Map<UInt, Field> =
      CreateStructureResponse.CommandFields.values()
        .associateBy(CreateStructureResponse.CommandFields::tag)

    data class CreateStructureResponse(
      val structureObjectId: String? = null
    ) {
      // Hash of structureObjectId, offset by 31.
      override fun hashCode(): Int = (structureObjectId?.hashCode() ?: 0) + 31

      @ShowFirstParty
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        override val descriptor: Descriptor,
        val isNullable: Boolean,
      ) : Field {
        structureObjectId("structureObjectId", 1u, "String", Type.String, false, NoOpDescriptor, false)
      }
    }

    override fun getCommandRequestFieldById(tagId: UInt): Field? {
      // Linear scan over the enum values; any tag other than 1u gives null.
      return CreateStructureRequest.CommandFields.values().firstOrNull { it.tag == tagId }
    }

    override fun getCommandRequestFieldByName(name: String): Field? {
      // Matches the enum constant name, which here equals fieldName, so only the exact string
      // "Name" finds the field; any other casing gives null.
      return CreateStructureRequest.CommandFields.values().firstOrNull { it.name == name }
    }

    class RequestPayload(val Name: String? = null) : PlatformTraitPayload<CreateStructureRequest> {
      /**
       * Built once when the payload is constructed, so later reads of the Name property and the
       * payload always agree.
       */
      override val payload: CreateStructureRequest = CreateStructureRequest(Name)

      override val payloadParser: PayloadParser = PayloadParser()

      class PayloadParser : Parser<CreateStructureRequest> {
        override fun encode(payload: CreateStructureRequest): ByteArray {
          // A null Name is skipped rather than set, so the encoded message leaves that field unset
          // instead of failing.
          return CreateStructureRequestProto.zzc()
            .apply { payload.Name?.let { zza(it) } }
            .zzJ()
            .zzac()
        }

        // Bytes that the message class cannot parse raise zzbsi, which passes straight to the
        // caller.
        @Throws(zzbsi::class)
        override fun parseFrom(byteArray: ByteArray): CreateStructureRequest {
          val message = CreateStructureRequestProto.zzb(byteArray)
          return CreateStructureRequest(Name = message.zza())
        }
      }
    }

    /** Reduces the response to the structure object id alone. */
    class ResponseParser : Parser<String> {
      /**
       * The id is non-null here, so unlike the request encoders it is always written into the
       * message.
       */
      override fun encode(payload: String): ByteArray {
        return StructureObjectIdProto.zzc()
          .apply { zza(payload) }
          .zzJ()
          .zzac()
      }

      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): String {
        // Only the id string is kept; the caller never sees the message object.
        val message = StructureObjectIdProto.zzb(byteArray)
        return message.zza()
      }
    }
  }

  /**
   * Command for DeleteStructure. Deletes a structure of the user.
   *
   * DeleteStructure(req: DeleteStructureRequest) : Empty
   */
  @HomeExperimentalGenericApi
  object DeleteStructure : CommandDescriptor {
    override val requestId: Nothing? = null
    override val commandId: String =
      "home.platform.traits.structure.StructureCreationTrait.DeleteStructure"
    override val commandName: String = "DeleteStructure"
    override val responseId: Nothing? = null

    /**
     * One entry, 1u to structureObjectId, built the same way as CreateStructure's table.
     */
    override val fields: Map<UInt, Field> =
      DeleteStructureRequest.CommandFields.values()
        .associateBy(DeleteStructureRequest.CommandFields::tag)

    data class DeleteStructureRequest(
      val structureObjectId: String? = null
    ) {
      @ShowFirstParty
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        override val descriptor: Descriptor,
        val isNullable: Boolean,
      ) : Field {
        structureObjectId("structureObjectId", 1u, "String", Type.String, false, NoOpDescriptor, false)
      }
    }

    // The response carries no fields.
    override val responseFields: Map<UInt, Field> = emptyMap()

    /**
     * Same lookups as CreateStructure, over this command's single structureObjectId field; unknown
     * tags or names give null.
     */
    override fun getCommandRequestFieldById(tagId: UInt): Field? =
      DeleteStructureRequest.CommandFields.values().firstOrNull { it.tag == tagId }

    override fun getCommandRequestFieldByName(name: String): Field? =
      DeleteStructureRequest.CommandFields.values().firstOrNull { it.name == name }

    /** The request has the response's one field of CreateStructure, so it travels as the same message. */
    class RequestPayload(val structureObjectId: String? = null) : PlatformTraitPayload<DeleteStructureRequest> {
      /**
       * Wraps the id at construction, so payload and property cannot diverge.
       */
      override val payload: DeleteStructureRequest = DeleteStructureRequest(structureObjectId)

      override val payloadParser: PayloadParser = PayloadParser()

      class PayloadParser : Parser<DeleteStructureRequest> {
        override fun encode(payload: DeleteStructureRequest): ByteArray {
          // A null id leaves the field unset, matching the null handling of the CreateStructure
          // encoder.
          return StructureObjectIdProto.zzc()
            .apply { payload.structureObjectId?.let { zza(it) } }
            .zzJ()
            .zzac()
        }

        @Throws(zzbsi::class)
        override fun parseFrom(byteArray: ByteArray): DeleteStructureRequest =
          DeleteStructureRequest(structureObjectId = StructureObjectIdProto.zzb(byteArray).zza())
      }
    }
  }

  interface Attributes {
    companion object : Parser<Attributes> {
      /**
       * Ignores the bytes and returns a new empty AttributesImpl, so any input, even an empty
       * array, parses without error.
       */
      override fun parseFrom(byteArray: ByteArray): Attributes = AttributesImpl()

      /**
       * Every Attributes value, MutableAttributes included, encodes to an empty array, which loses
       * nothing because none of these types holds data.
       */
      override fun encode(payload: Attributes): ByteArray = byteArrayOf()
    }
  }

  class AttributesImpl : Attributes

  class MutableAttributes : Attributes

  companion object {
    /**
     * Each commandId is this ID followed by a dot and the command name, as with the
     * CreateStructure id.
     */
    const val ID: String = "home.platform.traits.structure.StructureCreationTrait"
  }
}
