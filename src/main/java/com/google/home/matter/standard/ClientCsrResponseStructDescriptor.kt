/*
 * Turns a generic field map back into a ClientCsrCommand response. The descriptor map from the
 * response's CommandFields entries is built once and served through fields, and toStruct reads
 * ccdid, csr and nonceSignature by their CommandFields keys and hands them to the Response
 * constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] implementation for
 * [TlsCertificateManagementTrait.ClientCsrCommand.Response].
 */
internal class ClientCsrResponseStructDescriptor() : StructDescriptor {
  private val fieldDescriptors =
    TlsCertificateManagementTrait.ClientCsrCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // All three casts are to non-null types, so a missing entry, a null value or a value of
    // another type throws instead of producing a Response.
    val ccdid =
      fields.get(TlsCertificateManagementTrait.ClientCsrCommand.Response.CommandFields.ccdid)
        as UShort
    val csr =
      fields.get(TlsCertificateManagementTrait.ClientCsrCommand.Response.CommandFields.csr)
        as ByteArray
    val nonceSignature =
      fields.get(TlsCertificateManagementTrait.ClientCsrCommand.Response.CommandFields.nonceSignature)
        as ByteArray
    return TlsCertificateManagementTrait.ClientCsrCommand.Response(
      ccdid = ccdid,
      csr = csr,
      nonceSignature = nonceSignature,
    )
  }
}
