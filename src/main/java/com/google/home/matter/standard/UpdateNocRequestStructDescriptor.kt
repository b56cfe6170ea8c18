/*
 * Rebuilds an UpdateNoc request from a map of field values: a required nocValue byte array and an
 * optional icacValue, each read by its CommandFields entry.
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
 * [OperationalCredentialsTrait.UpdateNocCommand.Request].
 */
internal object UpdateNocRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.UpdateNocCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Throws when nocValue is absent, null or not a ByteArray.
    val nocValue =
      fields[OperationalCredentialsTrait.UpdateNocCommand.Request.CommandFields.nocValue]
        as ByteArray
    // An unset icacValue must still arrive as an OptionalValue; null or a bare ByteArray fails the
    // cast, and the type argument goes unchecked.
    val icacValue =
      fields[OperationalCredentialsTrait.UpdateNocCommand.Request.CommandFields.icacValue]
        as OptionalValue<ByteArray>
    return OperationalCredentialsTrait.UpdateNocCommand.Request(
      nocValue = nocValue,
      icacValue = icacValue,
    )
  }
}
