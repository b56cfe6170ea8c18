/*
 * Rebuilds a TestBatchHelperRequestCommand request from a map of Field to value, and serves the
 * request's UInt-keyed field table. toStruct reads the three arguments one by one with non-null
 * casts and then passes them by name to the constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for [UnitTestingTrait.TestBatchHelperRequestCommand.Request].
 */
internal object TestBatchHelperRequestCommandRequestStructDescriptor : StructDescriptor {
  /**
   * The table is built once, when the object is first initialized. The fields getter below returns
   * this same map on every call and never rebuilds it.
   */
  private val descriptorMap: Map<UInt, Field> = UnitTestingTrait.TestBatchHelperRequestCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both sizes must be UShort values in 0..65535. An Int 500 fails the cast where 500u passes,
    // and a missing key throws because the cast target is non-null.
    val sleepBeforeResponseTimeMs = fields[UnitTestingTrait.TestBatchHelperRequestCommand.Request.CommandFields.sleepBeforeResponseTimeMs] as kotlin.UShort
    val sizeOfResponseBuffer = fields[UnitTestingTrait.TestBatchHelperRequestCommand.Request.CommandFields.sizeOfResponseBuffer] as kotlin.UShort
    // fillCharacter is read as a UByte, so a Char value fails the cast here. Only a UByte in
    // 0..255 gets through.
    val fillCharacter = fields[UnitTestingTrait.TestBatchHelperRequestCommand.Request.CommandFields.fillCharacter] as kotlin.UByte
    return UnitTestingTrait.TestBatchHelperRequestCommand.Request(
        sleepBeforeResponseTimeMs = sleepBeforeResponseTimeMs,
        sizeOfResponseBuffer = sizeOfResponseBuffer,
        fillCharacter = fillCharacter,
    )
  }
}
