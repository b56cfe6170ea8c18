/*
 * Converts the voice-starter trait between Kotlin objects and protocol-buffer bytes. Companion
 * extensions turn each User into a VoiceStarterUserProto and back. The Attributes and
 * OkGoogleEventImpl parsers use them to fill a builder on encode and to rebuild AttributesImpl or
 * OkGoogleEventImpl on parse. User also acts as a ClusterStruct: its Adapter companion describes
 * its single email field, rebuilds a User from a field map and lets automation expressions select
 * that field.
 */
package com.google.home.google

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.VoiceStarterOkGoogleEventProto
import com.google.android.gms.internal.home.VoiceStarterUserProto
import com.google.android.gms.internal.home.VoiceStarterProto
import com.google.android.gms.internal.home.zzbsi
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Field
import com.google.home.HomeException
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.automation.TypedExpression
import com.google.home.automation.fieldSelect
import com.google.home.toDescriptorMap
import kotlin.UInt

class VoiceStarterTrait {
  companion object {

    const val ID = "home.platform.traits.VoiceStarterTrait"

    fun VoiceStarterUserProto.toObject(): com.google.home.google.VoiceStarterTrait.User {
      return com.google.home.google.VoiceStarterTrait.User(
        email = zza(),
      )
    }

    fun com.google.home.google.VoiceStarterTrait.User.toProto(): VoiceStarterUserProto {
      val proto = VoiceStarterUserProto.zzb()
      // A null email is skipped rather than passed to the builder, so the field stays unset in the
      // built proto.
      if (email != null) {
        proto.zza(email)
      }

      return proto.zzJ() as VoiceStarterUserProto
    }

  }

  /** All of the attributes for this trait. */
  sealed interface Attributes {
    /** The list of reserved queries. */
    val reservedQueriesList: List<String>

    /** The list of structure members. */
    val structureMembersList: List<com.google.home.google.VoiceStarterTrait.User>

    companion object : Parser<Attributes> {
      // Both lists are always handed to the builder, with each User first converted through
      // toProto. The result is the bytes that zzac yields for the built VoiceStarterProto.
      override fun encode(payload: Attributes): ByteArray {
        val value = VoiceStarterProto
          .zzd()
          .apply {
            zza(payload.reservedQueriesList)
            zzb(payload.structureMembersList.map { it.toProto() })
          }
        return (value.zzJ() as VoiceStarterProto).zzac()
      }

      // Declared to throw zzbsi. On success, each user proto is mapped back through toObject into
      // an AttributesImpl.
      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): Attributes {
        val value = VoiceStarterProto.zzc(byteArray)

        return AttributesImpl(
          reservedQueriesList = value.zza(),
          structureMembersList = value.zzb().map { it.toObject() },
        )
      }
    }
  }

  /** An implementation of the [Attributes] interface. */
  open class AttributesImpl constructor(
    override val reservedQueriesList: List<String> = emptyList(),
    override val structureMembersList: List<com.google.home.google.VoiceStarterTrait.User> = emptyList()
  ) : com.google.home.google.VoiceStarterTrait.Attributes

  /** Attributes copied from another [Attributes] instance. */
  class MutableAttributes constructor(
    attributes: Attributes
  ) : AttributesImpl(
    reservedQueriesList = attributes.reservedQueriesList,
    structureMembersList = attributes.structureMembersList,
  )

  /** Event reported when the user issues an "OK Google" query. */
  sealed interface OkGoogleEvent {
    /** The query the user issued. */
    val query: String?

    /** The emails of the voice-matched users who issued the query. */
    val voiceMatchedUserEmailsList: List<String>?
  }

  /** An implementation of the event interface. */
  class OkGoogleEventImpl
  constructor(
    override val query: String? = null,
    override val voiceMatchedUserEmailsList: List<String>? = emptyList()
  ) : com.google.home.google.VoiceStarterTrait.OkGoogleEvent {
    companion object : Parser<OkGoogleEvent> {
      const val ID = "home.platform.traits.VoiceStarterTrait.OkGoogleEvent"

      /**
       * Unlike Attributes.encode, a null query or a null email list is skipped, so only present
       * values reach the builder; an empty but non-null list is still passed.
       */
      override fun encode(payload: OkGoogleEvent): ByteArray {
        val value = VoiceStarterOkGoogleEventProto
          .zzd()
          .apply {
            payload.query?.also { zza(it) }
            payload.voiceMatchedUserEmailsList?.also { zzb(it) }
          }
        return (value.zzJ() as VoiceStarterOkGoogleEventProto).zzac()
      }

      @Throws(zzbsi::class)
      override fun parseFrom(byteArray: ByteArray): OkGoogleEvent {
        val value = VoiceStarterOkGoogleEventProto.zzc(byteArray)

        return OkGoogleEventImpl(query = value.zza(), voiceMatchedUserEmailsList = value.zzb())
      }
    }
  }

  /** Represents a member of the structure. */
  class User constructor(
    /** The email address of the user. */
    val email: String? = null
  ) : ClusterStruct {

    /**
     * Every User reports the same Adapter companion as its descriptor, which holds the field table
     * and toStruct.
     */
    override val descriptor: StructDescriptor
      @ShowFirstParty get() = Adapter

    @ShowFirstParty
    override fun getFieldValueById(tagId: UInt): Any? {
      // Only tag 1, the email field, is known; any other tag yields null, just as an unset email
      // does.
      if (tagId == com.google.home.google.VoiceStarterTrait.User.StructFields.email.tag) {
        return email
      }
      return null
    }

    /**
     * Equality rests on email alone, so two Users with null emails are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is com.google.home.google.VoiceStarterTrait.User) {
        return false
      }
      if (email != other.email) {
        return false
      }
      return true
    }

    /**
     * Uses only email, which keeps it consistent with equals; for example, a null email gives 0 +
     * 31 = 31, and Users with the same email hash alike.
     */
    override fun hashCode(): Int {
      var hashCode = email?.hashCode() ?: 0
      hashCode += 31
      return hashCode
    }

    override fun toString(): String = StructToString.format(email, "User(email=", 12.toByte())

    @ShowFirstParty
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      override val descriptor: Descriptor,
      val isNullable: Boolean,
    ) : Field {
      // Tag 1 is a non-list String with no nested descriptor; getFieldValueById and toStruct both
      // look the field up through this entry.
      email("email", 1u, "String", Type.String, false, NoOpDescriptor, false);
    }

    companion object Adapter : StructDescriptor {

      override val fields = com.google.home.google.VoiceStarterTrait.User.StructFields.entries.toDescriptorMap()

      /**
       * Lets an automation expression over a User select its email as a TypedExpression of String;
       * it is declared to throw HomeException.
       */
      val TypedExpression<out com.google.home.google.VoiceStarterTrait.User>.email: TypedExpression<String>
        @Throws(HomeException::class)
        get() = fieldSelect(com.google.home.google.VoiceStarterTrait.User.StructFields.email)

      /**
       * Reads the email entry and casts it to String?. A missing key gives a User with a null
       * email, while a non-String value fails the cast.
       */
      @ShowFirstParty
      override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
        com.google.home.google.VoiceStarterTrait.User(
          email = fields[com.google.home.google.VoiceStarterTrait.User.StructFields.email] as String?,
        )
    }
  }
}
