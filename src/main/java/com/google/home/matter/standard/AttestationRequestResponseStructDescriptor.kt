/*
 * Rebuilds an AttestationRequest response from a map of field values: both byte-array fields are
 * looked up by their CommandFields entry and passed by name to the Response constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UInt

/**
 * Generated struct descriptors for Matter Struct
 * [OperationalCredentialsTrait.AttestationRequestCommand.Response].
 */
internal object AttestationRequestResponseStructDescriptor : StructDescriptor {

  /**
   * Built once, when the object is first initialized, from every Response CommandFields entry.
   */
  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.AttestationRequestCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both byte arrays are required; a missing key, null value or non-ByteArray value makes the
    // cast throw before the Response is built.
    val attestationElements =
      fields[
          OperationalCredentialsTrait.AttestationRequestCommand.Response.CommandFields
            .attestationElements] as
        ByteArray
    val attestationSignature =
      fields[
          OperationalCredentialsTrait.AttestationRequestCommand.Response.CommandFields
            .attestationSignature] as
        ByteArray
    return OperationalCredentialsTrait.AttestationRequestCommand.Response(
      attestationElements = attestationElements,
      attestationSignature = attestationSignature,
    )
  }
}
