/*
 * Describes a debug feedback trait that carries one optional uuid string in a feedback event and
 * in a command request, plus an empty attribute set. The event's companion and the command's
 * PayloadParser both encode by writing the uuid into their proto message only when it is non-null.
 * They decode by reading it back through zza(). UserFeedbackCommand uses the request's
 * CommandFields enum as its field table and as the source for its lookups, and it declares no
 * response fields. Attributes holds nothing, so it encodes to zero bytes and decodes to a fresh
 * AttributesImpl whatever the input.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.UserFeedbackCommandProto
import com.google.android.gms.internal.home.UserFeedbackEventProto
import com.google.home.CommandDescriptor
import com.google.home.Descriptor
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi

public class UserFeedbackTrait {

  public class UserFeedbackEventImpl(
    override val uuid: String? = null,
  ) : UserFeedbackEvent {

    public companion object : Parser<UserFeedbackEvent> {
      public const val ID: String =
        "home.platform.traits.debug.UserFeedbackTrait.UserFeedbackEvent"

      /**
       * A null uuid writes nothing, so the event is encoded with its uuid left unset.
       */
      override fun encode(payload: UserFeedbackEvent): ByteArray {
        val proto =
          UserFeedbackEventProto.zzc()
            .apply { payload.uuid?.let { value -> zza(value) } }
            .zzJ()
        return proto.zzac()
      }

      override fun parseFrom(byteArray: ByteArray): UserFeedbackEvent {
        val proto = UserFeedbackEventProto.zzb(byteArray)
        return UserFeedbackEventImpl(uuid = proto.zza())
      }
    }
  }

  public interface UserFeedbackEvent {

    public val uuid: String?
  }

  public companion object {
    public const val ID: String = "home.platform.traits.debug.UserFeedbackTrait"
  }

  @HomeExperimentalGenericApi
  public object UserFeedbackCommand : CommandDescriptor {

    override val commandName: String = "UserFeedbackCommand"

    override val commandId: String =
      "home.platform.traits.debug.UserFeedbackTrait.UserFeedbackCommand"

    override val requestId: Nothing? = null

    override val responseId: Nothing? = null

    /**
     * Keyed by tag, so with the single uuid field this map holds one entry at tag 1. If two fields
     * shared a tag, associateBy would keep only the last one.
     */
    override val fields: Map<UInt, Field> = UserFeedbackCommandRequest.CommandFields.values().associateBy { it.tag }

    /**
     * Does a linear search over the enum and returns null for any tag other than 1.
     */
    override fun getCommandRequestFieldById(tagId: UInt): Field? {
      return UserFeedbackCommandRequest.CommandFields.values().firstOrNull { it.tag == tagId }
    }

    /**
     * Matches the enum constant's name, not fieldName. The two are the same for uuid, so "uuid"
     * finds it and any other string returns null.
     */
    override fun getCommandRequestFieldByName(name: String): Field? {
      return UserFeedbackCommandRequest.CommandFields.values().firstOrNull { it.name == name }
    }

    override val responseFields: Map<UInt, Field> = emptyMap()

    /**
     * Builds its UserFeedbackCommandRequest once at construction, so payload always holds the uuid
     * given here. Each instance also gets its own PayloadParser.
     */
    public class RequestPayload(
      public val uuid: String? = null,
    ) :
      PlatformTraitPayload<UserFeedbackCommandRequest> {
      override val payload: UserFeedbackCommandRequest =
        UserFeedbackCommandRequest(uuid = uuid)
      override val payloadParser = PayloadParser()

      public class PayloadParser : Parser<UserFeedbackCommandRequest> {

        override fun encode(payload: UserFeedbackCommandRequest): ByteArray {
          val proto =
            UserFeedbackCommandProto.zzc()
              .apply {
                payload.uuid?.let { value -> zza(value) }
              }
              .zzJ()
          return proto.zzac()
        }

        override fun parseFrom(byteArray: ByteArray): UserFeedbackCommandRequest {
          val proto = UserFeedbackCommandProto.zzb(byteArray)
          return UserFeedbackCommandRequest(
              uuid = proto.zza(),
          )
        }
      }
    }

    public class UserFeedbackCommandRequest(
      public val uuid: String? = null,
    ) {

      /**
       * Equality and hashing use only uuid, so requests with equal uuids, including two null
       * uuids, compare equal.
       */
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserFeedbackCommandRequest) return false

        if (uuid != other.uuid) return false

        return true
      }

      override fun hashCode(): Int {
        var result = 1
        result = 31 * result + (uuid?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String {
        return "UserFeedbackCommandRequest(" + "uuid=$uuid" + ")"
      }

      @ShowFirstParty
      public enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        override val descriptor: Descriptor,
        public val isNullable: Boolean,
      ) : Field {

        /**
         * Tag 1 is the value that getCommandRequestFieldById and the fields map match against.
         */
        uuid(
          "uuid", 0x00000001u, "String", Type.String, false, NoOpDescriptor, false),
      }

    }
  }

  /**
   * MutableAttributes and AttributesImpl add no members, since this trait's attribute set is
   * empty.
   */
  public class MutableAttributes : Attributes

  public class AttributesImpl : Attributes

  public interface Attributes {

    public companion object : Parser<Attributes> {

      /**
       * Ignores the payload and returns an empty array. parseFrom likewise ignores its bytes, so
       * any input, including an empty array, decodes to a new AttributesImpl.
       */
      override fun encode(payload: Attributes): ByteArray {
        return ByteArray(0)
      }

      override fun parseFrom(byteArray: ByteArray): Attributes {
        return AttributesImpl()
      }
    }
  }
}
