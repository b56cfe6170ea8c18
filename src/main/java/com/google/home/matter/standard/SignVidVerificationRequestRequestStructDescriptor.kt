/*
 * Rebuilds a SignVidVerificationRequest request from a map of field values, reading a fabric index
 * and a client challenge by their CommandFields entries and passing both to the Request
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
 * [OperationalCredentialsTrait.SignVidVerificationRequestCommand.Request].
 */
internal object SignVidVerificationRequestRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.SignVidVerificationRequestCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // fabricIndex is a non-null UByte here, unlike in the status response descriptors that cast it
    // to UByte?, so its absence throws.
    val fabricIndex =
      fields[
          OperationalCredentialsTrait.SignVidVerificationRequestCommand.Request.CommandFields
            .fabricIndex] as
        UByte
    // Absent, null or non-ByteArray challenges also make the cast throw.
    val clientChallenge =
      fields[
          OperationalCredentialsTrait.SignVidVerificationRequestCommand.Request.CommandFields
            .clientChallenge] as
        ByteArray
    return OperationalCredentialsTrait.SignVidVerificationRequestCommand.Request(
      fabricIndex = fabricIndex,
      clientChallenge = clientChallenge,
    )
  }
}
