/*
 * Rebuilds a CsrRequest request from a map of field values, pairing a required csrNonce byte array
 * with an optional isForUpdateNoc flag.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import kotlin.UInt

/**
 * Generated struct descriptors for Matter Struct
 * [OperationalCredentialsTrait.CsrRequestCommand.Request].
 */
internal object CsrRequestRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.CsrRequestCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Throws when the nonce is absent, null or not a ByteArray.
    val csrNonce =
      fields[OperationalCredentialsTrait.CsrRequestCommand.Request.CommandFields.csrNonce]
        as ByteArray
    // The flag must arrive wrapped in OptionalValue even when unset; a plain Boolean fails the
    // cast, and a null or missing value throws too.
    val isForUpdateNoc =
      fields[OperationalCredentialsTrait.CsrRequestCommand.Request.CommandFields.isForUpdateNoc]
        as OptionalValue<Boolean>
    return OperationalCredentialsTrait.CsrRequestCommand.Request(
      csrNonce = csrNonce,
      isForUpdateNoc = isForUpdateNoc,
    )
  }
}
