/*
 * Rebuilds a TestAddArgumentsCommand request from a map of Field to value. It also exposes the
 * request's fields by UInt key, through a table built once from the request's CommandFields
 * entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for [UnitTestingTrait.TestAddArgumentsCommand.Request].
 */
internal object TestAddArgumentsCommandRequestStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = UnitTestingTrait.TestAddArgumentsCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are to non-null UByte. A missing key, or a value of another type such as an Int 7
    // in place of 7u, throws before the request is built.
    val arg1 = fields[UnitTestingTrait.TestAddArgumentsCommand.Request.CommandFields.arg1] as kotlin.UByte
    val arg2 = fields[UnitTestingTrait.TestAddArgumentsCommand.Request.CommandFields.arg2] as kotlin.UByte
    return UnitTestingTrait.TestAddArgumentsCommand.Request(
        arg1 = arg1,
        arg2 = arg2,
    )
  }
}
