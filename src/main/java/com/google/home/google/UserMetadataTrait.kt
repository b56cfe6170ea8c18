package com.google.home.google

import com.google.home.Descriptor
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * The platform trait of the user's application object in a structure that tells who the signed-in
 * user is. No public specification gives its id, command id or field tags: the id follows
 * [UserApplicationSettingsTrait.ID]'s form, the command id is [ID], "." and the command's name, and
 * fields are numbered from 1.
 */
@OptIn(HomeExperimentalGenericApi::class)
class UserMetadataTrait internal constructor() {
  /** The attributes, which are also the answer of [FETCH_SIGNED_IN_USER_METADATA]. */
  interface Attributes {
    val signedInUserMetadata: UserMetadataValues?

    companion object : Parser<Attributes> {
      private val fields = listOf(Fields.signedInUserMetadata)

      override fun parseFrom(byteArray: ByteArray): Attributes =
        AttributesImpl(FieldsParser(fields).parseFrom(byteArray)[Fields.signedInUserMetadata] as UserMetadataValues?)

      override fun encode(payload: Attributes): ByteArray =
        FieldsParser(fields).encode(mapOf(Fields.signedInUserMetadata to payload.signedInUserMetadata))
    }
  }

  class AttributesImpl(override val signedInUserMetadata: UserMetadataValues? = null) : Attributes

  enum class Fields(
    override val tag: UInt,
    override val typeEnum: Type,
    override val isList: Boolean = false,
    private val struct: () -> Descriptor = { NoOpDescriptor },
  ) : MessageField {
    signedInUserMetadata(1u, Type.Struct, struct = { UserMetadataValues }),
    email(1u, Type.String);

    override val descriptor: Descriptor
      get() = struct()
  }

  /** The signed-in user's metadata: the account's email. */
  class UserMetadataValues(val email: String? = null) : FieldsStruct(mapOf(Fields.email to email)) {
    override val descriptor: StructDescriptor
      get() = Adapter

    companion object Adapter :
      FieldsStructAdapter(listOf(Fields.email), { UserMetadataValues(it[Fields.email] as String?) })
  }

  companion object {
    const val ID = "home.platform.traits.applicationinfo.UserMetadataTrait"
    /** Asks the platform for the signed-in user's metadata now; it has no request fields. */
    const val FETCH_SIGNED_IN_USER_METADATA = "$ID.FetchSignedInUserMetadataCommand"
  }
}
