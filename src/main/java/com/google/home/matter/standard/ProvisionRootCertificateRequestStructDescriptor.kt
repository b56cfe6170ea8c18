/*
 * Builds a ProvisionRootCertificateCommand request from a generic field map, using the descriptor
 * map made once from the request's CommandFields entries and exposed through fields; toStruct
 * reads the certificate and caid by those keys.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] implementation for
 * [TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Request].
 */
internal class ProvisionRootCertificateRequestStructDescriptor() : StructDescriptor {
  private val fieldDescriptors =
    TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Request.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The certificate is required, so a null or absent value throws here, while caid below is cast
    // to UShort? and an absent entry simply yields a null caid in the Request.
    val certificate =
      fields.get(
          TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Request.CommandFields.certificate
        )
        as ByteArray
    val caid =
      fields.get(
        TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Request.CommandFields.caid
      )
        as UShort?
    return TlsCertificateManagementTrait.ProvisionRootCertificateCommand.Request(
      certificate = certificate,
      caid = caid,
    )
  }
}
