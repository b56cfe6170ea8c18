/*
 * Rebuilds a TestStructArrayArgumentRequestCommand request from a map of Field to value. The
 * request has four list arguments and two scalar ones. The UInt-keyed table is derived once from
 * the CommandFields entries, and toStruct reads all six values with non-null casts before it calls
 * the constructor, so a single missing key aborts the whole call.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for [UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request].
 */
internal object TestStructArrayArgumentRequestCommandRequestStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Because of erasure, only the List class is checked. The elements are not checked to be
    // NestedStructList here.
    val arg1 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request.CommandFields.arg1] as kotlin.collections.List<UnitTestingTrait.NestedStructList>
    val arg2 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request.CommandFields.arg2] as kotlin.collections.List<UnitTestingTrait.SimpleStruct>
    val arg3 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request.CommandFields.arg3] as kotlin.collections.List<UnitTestingTrait.SimpleEnum>
    // listOf(true, false) passes this cast. An Array<Boolean> throws, because an array is not a
    // List.
    val arg4 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request.CommandFields.arg4] as kotlin.collections.List<kotlin.Boolean>
    // arg5 is a single SimpleEnum, not a list. Passing a one-item list here throws.
    val arg5 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request.CommandFields.arg5] as UnitTestingTrait.SimpleEnum
    // This is a non-null Boolean cast, so a missing entry or null throws.
    val arg6 = fields[UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request.CommandFields.arg6] as kotlin.Boolean
    return UnitTestingTrait.TestStructArrayArgumentRequestCommand.Request(
        arg1 = arg1,
        arg2 = arg2,
        arg3 = arg3,
        arg4 = arg4,
        arg5 = arg5,
        arg6 = arg6,
    )
  }
}
