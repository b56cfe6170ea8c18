/*
 * Rebuilds a TestEmitTestEventRequestCommand request from a map of Field to value. It serves a
 * UInt-keyed field table built once from the request's CommandFields entries, and toStruct reads
 * three non-null arguments in order and passes them by name to the constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for [UnitTestingTrait.TestEmitTestEventRequestCommand.Request].
 */
internal object TestEmitTestEventRequestCommandRequestStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = UnitTestingTrait.TestEmitTestEventRequestCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val arg1 = fields[UnitTestingTrait.TestEmitTestEventRequestCommand.Request.CommandFields.arg1] as kotlin.UByte
    // arg2 must already be a SimpleEnum object. A raw number standing for the enum fails the cast.
    val arg2 = fields[UnitTestingTrait.TestEmitTestEventRequestCommand.Request.CommandFields.arg2] as UnitTestingTrait.SimpleEnum
    // The cast is to non-null Boolean, so a missing key or null throws here.
    val arg3 = fields[UnitTestingTrait.TestEmitTestEventRequestCommand.Request.CommandFields.arg3] as kotlin.Boolean
    return UnitTestingTrait.TestEmitTestEventRequestCommand.Request(
        arg1 = arg1,
        arg2 = arg2,
        arg3 = arg3,
    )
  }
}
