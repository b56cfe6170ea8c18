/*
 * Rebuilds a CsrRequest response from a map of field values: nocsrElements and
 * attestationSignature are read by their CommandFields entries and passed by name to the Response
 * constructor.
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
 * [OperationalCredentialsTrait.CsrRequestCommand.Response].
 */
internal object CsrRequestResponseStructDescriptor : StructDescriptor {

  /**
   * Derived from the Response's CommandFields entries only; the Request has its own descriptor
   * object.
   */
  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.CsrRequestCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Non-null cast: an absent key, null value or other type throws instead of producing a partial
    // Response.
    val nocsrElements =
      fields[
          OperationalCredentialsTrait.CsrRequestCommand.Response.CommandFields.nocsrElements] as
        ByteArray
    val attestationSignature =
      fields[
          OperationalCredentialsTrait.CsrRequestCommand.Response.CommandFields
            .attestationSignature] as
        ByteArray
    return OperationalCredentialsTrait.CsrRequestCommand.Response(
      nocsrElements = nocsrElements,
      attestationSignature = attestationSignature,
    )
  }
}
