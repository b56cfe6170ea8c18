/*
 * Rebuilds a ClientCsrCommand request from a generic map of field values: fields exposes the
 * descriptor map made from the request's CommandFields entries, and toStruct looks up each value
 * by its CommandFields key, casts it and passes it to the Request constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] implementation for
 * [TlsCertificateManagementTrait.ClientCsrCommand.Request].
 */
internal class ClientCsrRequestStructDescriptor() : StructDescriptor {
  /**
   * Built once when the descriptor is constructed, so every read of fields returns this same map.
   */
  private val fieldDescriptors =
    TlsCertificateManagementTrait.ClientCsrCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The nonce is required: a missing entry or a null value makes this non-null cast throw,
    // whereas ccdid below is cast to UShort? and becomes null when absent, since Map.get returns
    // null for a missing key.
    val nonce =
      fields.get(TlsCertificateManagementTrait.ClientCsrCommand.Request.CommandFields.nonce)
        as ByteArray
    val ccdid =
      fields.get(TlsCertificateManagementTrait.ClientCsrCommand.Request.CommandFields.ccdid)
        as UShort?
    return TlsCertificateManagementTrait.ClientCsrCommand.Request(nonce = nonce, ccdid = ccdid)
  }
}
