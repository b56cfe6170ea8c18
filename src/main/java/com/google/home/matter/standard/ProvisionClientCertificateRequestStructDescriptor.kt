/*
 * Converts a generic field map into a ProvisionClientCertificateCommand request. fields returns
 * the descriptor map built once from the request's CommandFields entries, and toStruct pulls
 * ccdid, the client certificate and the intermediate certificate list out by those keys and builds
 * the Request from them.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] implementation for
 * [TlsCertificateManagementTrait.ProvisionClientCertificateCommand.Request].
 */
internal class ProvisionClientCertificateRequestStructDescriptor() : StructDescriptor {
  /**
   * Created when the descriptor is constructed and returned unchanged by the fields getter.
   */
  private val fieldDescriptors =
    TlsCertificateManagementTrait.ProvisionClientCertificateCommand.Request.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // ccdid and clientCertificate are both required: an absent or null entry makes the non-null
    // cast throw.
    val ccdid =
      fields.get(
          TlsCertificateManagementTrait.ProvisionClientCertificateCommand.Request.CommandFields.ccdid
        )
        as UShort
    val clientCertificate =
      fields.get(
          TlsCertificateManagementTrait.ProvisionClientCertificateCommand.Request.CommandFields.clientCertificate
        )
        as ByteArray
    // Only the List type is checked at run time because the ByteArray element type is erased,
    // which is why UNCHECKED_CAST is suppressed; a list holding other element types passes here
    // and fails only when an element is later read as a ByteArray.
    val intermediateCertificates =
      fields.get(
          TlsCertificateManagementTrait.ProvisionClientCertificateCommand.Request.CommandFields.intermediateCertificates
        )
        as List<ByteArray>
    return TlsCertificateManagementTrait.ProvisionClientCertificateCommand.Request(
      ccdid = ccdid,
      clientCertificate = clientCertificate,
      intermediateCertificates = intermediateCertificates,
    )
  }
}
