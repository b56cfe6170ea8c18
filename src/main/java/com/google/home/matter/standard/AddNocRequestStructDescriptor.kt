/*
 * Rebuilds an AddNoc request from a map of field values: fields lists the command's enum entries
 * keyed by UInt, and toStruct looks each value up by its entry, casts it and passes it by name to
 * the Request constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort

/**
 * Generated struct descriptors for Matter Struct
 * [OperationalCredentialsTrait.AddNocCommand.Request].
 */
internal object AddNocRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    OperationalCredentialsTrait.AddNocCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing key or null value makes this non-null cast throw, as does a value of another type.
    val nocValue =
      fields[OperationalCredentialsTrait.AddNocCommand.Request.CommandFields.nocValue] as ByteArray
    // Only the OptionalValue class is checked here; its type argument is erased at run time.
    val icacValue =
      fields[OperationalCredentialsTrait.AddNocCommand.Request.CommandFields.icacValue]
        as OptionalValue<ByteArray>
    val ipkValue =
      fields[OperationalCredentialsTrait.AddNocCommand.Request.CommandFields.ipkValue]
        as ByteArray
    val caseAdminSubject =
      fields[OperationalCredentialsTrait.AddNocCommand.Request.CommandFields.caseAdminSubject]
        as ULong
    // UShort, not Int: a boxed Int under this key fails the cast.
    val adminVendorId =
      fields[OperationalCredentialsTrait.AddNocCommand.Request.CommandFields.adminVendorId]
        as UShort
    return OperationalCredentialsTrait.AddNocCommand.Request(
      nocValue = nocValue,
      icacValue = icacValue,
      ipkValue = ipkValue,
      caseAdminSubject = caseAdminSubject,
      adminVendorId = adminVendorId,
    )
  }
}
