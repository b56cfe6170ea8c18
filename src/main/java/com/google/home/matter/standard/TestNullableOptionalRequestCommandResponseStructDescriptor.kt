/*
 * Rebuilds a TestNullableOptionalRequestCommand response from a map of Field to value. Its
 * UInt-keyed field table comes once from the response's CommandFields entries, and toStruct reads
 * four values with casts, then passes them by name to the constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for [UnitTestingTrait.TestNullableOptionalRequestCommand.Response].
 */
internal object TestNullableOptionalRequestCommandResponseStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = UnitTestingTrait.TestNullableOptionalRequestCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // wasPresent is the only non-null entry of the four, so leaving it out throws.
    val wasPresent = fields[UnitTestingTrait.TestNullableOptionalRequestCommand.Response.CommandFields.wasPresent] as kotlin.Boolean
    // wasNull, value and originalValue are all nullable casts. Each may be missing from the map
    // and then reads as null; for example, a map holding only wasPresent = false builds a response
    // with the other three null. Nothing here checks that they agree with wasPresent.
    val wasNull = fields[UnitTestingTrait.TestNullableOptionalRequestCommand.Response.CommandFields.wasNull] as kotlin.Boolean?
    val value = fields[UnitTestingTrait.TestNullableOptionalRequestCommand.Response.CommandFields.value] as kotlin.UByte?
    val originalValue = fields[UnitTestingTrait.TestNullableOptionalRequestCommand.Response.CommandFields.originalValue] as kotlin.UByte?
    return UnitTestingTrait.TestNullableOptionalRequestCommand.Response(
        wasPresent = wasPresent,
        wasNull = wasNull,
        value = value,
        originalValue = originalValue,
    )
  }
}
