/*
 * Rebuilds a SetVidVerificationStatement request from a map of field values, where vendorId,
 * vidVerificationStatement and vvsc are all OptionalValue wrappers looked up by their
 * CommandFields entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/**
 * Generated struct descriptors for Matter Struct
 * [OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request].
 */
internal object SetVidVerificationStatementRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The map must hold an OptionalValue for every field, set or not: an absent key or null value
    // throws at the non-null cast.
    val vendorId =
      fields[
          OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request.CommandFields
            .vendorId] as
        OptionalValue<UShort>
    // The cast checks only the OptionalValue class; the ByteArray type argument is erased, so a
    // wrong payload type is not caught here.
    val vidVerificationStatement =
      fields[
          OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request.CommandFields
            .vidVerificationStatement] as
        OptionalValue<ByteArray>
    val vvsc =
      fields[
          OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request.CommandFields.vvsc]
        as
        OptionalValue<ByteArray>
    // Named arguments keep this independent of the constructor's parameter order.
    return OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request(
      vendorId = vendorId,
      vidVerificationStatement = vidVerificationStatement,
      vvsc = vvsc,
    )
  }
}
