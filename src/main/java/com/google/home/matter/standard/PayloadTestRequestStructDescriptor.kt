/*
 * Turns a generic field-to-value map into a GeneralDiagnostics PayloadTestRequest command request.
 * The field table is built once per descriptor from the command's field enum entries and returned
 * as-is by fields. toStruct reads each entry by its enum key.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

/**
 * Descriptor for
 * [com.google.home.matter.standard.GeneralDiagnosticsTrait.PayloadTestRequestCommand.Request] that
 * describes the fields of the struct.
 */
internal class PayloadTestRequestStructDescriptor : StructDescriptor {
  private val fieldMap =
    GeneralDiagnosticsTrait.PayloadTestRequestCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each value is cast to a non-null type, so a missing key, a null value or a value of the
    // wrong type throws instead of building the request.
    val enableKey = fields[GeneralDiagnosticsTrait.PayloadTestRequestCommand.Request.CommandFields.enableKey] as ByteArray
    // The value must already be a UByte and the count a UShort; other integer types, such as a
    // plain Int, fail the cast.
    val value = fields[GeneralDiagnosticsTrait.PayloadTestRequestCommand.Request.CommandFields.value] as UByte
    val count = fields[GeneralDiagnosticsTrait.PayloadTestRequestCommand.Request.CommandFields.count] as UShort

    return GeneralDiagnosticsTrait.PayloadTestRequestCommand.Request(enableKey, value, count)
  }
}
