/*
 * Rebuilds a SignVidVerificationRequest response from a map of field values: two UByte fields and
 * a signature byte array, each read by its CommandFields entry and passed by name to the Response
 * constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt

/**
 * Generated struct descriptors for Matter Struct
 * [OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response].
 */
internal object SignVidVerificationRequestResponseStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every field here is required: each non-null cast throws when its key is missing, its value
    // is null or of another type.
    val fabricIndex =
      fields[
          OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response.CommandFields
            .fabricIndex] as
        UByte
    // Boxed as UByte; a value stored as Int or Byte under this key fails the cast.
    val fabricBindingVersion =
      fields[
          OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response.CommandFields
            .fabricBindingVersion] as
        UByte
    val signature =
      fields[
          OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response.CommandFields
            .signature] as
        ByteArray
    return OperationalCredentialsTrait.SignVidVerificationRequestCommand.Response(
      fabricIndex = fabricIndex,
      fabricBindingVersion = fabricBindingVersion,
      signature = signature,
    )
  }
}
