/*
 * Rebuilds a TestStructArrayArgumentRequestCommand response from a map of Field to value. Its six
 * fields have the same types, item for item, as the matching request descriptor above. The table
 * is built once from the response's own CommandFields entries, and toStruct casts every value
 * before constructing, so the first failure stops the call.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for [UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response].
 */
internal object TestStructArrayArgumentRequestCommandResponseStructDescriptor : StructDescriptor {
  /**
   * The table is keyed by the response's own CommandFields, not the request's, even though the
   * argument names match.
   */
  private val descriptorMap: Map<UInt, Field> = UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only the List class is checked at runtime, so mismatched element types are not caught on
    // this line.
    val arg1 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response.CommandFields.arg1] as kotlin.collections.List<UnitTestingTrait.NestedStructList>
    val arg2 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response.CommandFields.arg2] as kotlin.collections.List<UnitTestingTrait.SimpleStruct>
    val arg3 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response.CommandFields.arg3] as kotlin.collections.List<UnitTestingTrait.SimpleEnum>
    val arg4 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response.CommandFields.arg4] as kotlin.collections.List<kotlin.Boolean>
    // arg5 must be a SimpleEnum instance, and a missing key throws.
    val arg5 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response.CommandFields.arg5] as UnitTestingTrait.SimpleEnum
    // This is the last read. A non-null Boolean is required before the response is built.
    val arg6 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response.CommandFields.arg6] as kotlin.Boolean
    return UnitTestingTrait.TestStructArrayArgumentRequestCommand.Response(
        arg1 = arg1,
        arg2 = arg2,
        arg3 = arg3,
        arg4 = arg4,
        arg5 = arg5,
        arg6 = arg6,
    )
  }
}
