/*
 * Rebuilds a TestSecondBatchHelperRequestCommand request from a map of Field to value. Its three
 * fields have the same types as the TestBatchHelperRequestCommand request above. The UInt-keyed
 * table is built once from the CommandFields entries, and toStruct casts each argument before the
 * constructor call.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for [UnitTestingTrait.TestSecondBatchHelperRequestCommand.Request].
 */
internal object TestSecondBatchHelperRequestCommandRequestStructDescriptor : StructDescriptor {
  /**
   * The map is computed a single time and returned by the getter below, so callers share one
   * instance.
   */
  private val descriptorMap: Map<UInt, Field> = UnitTestingTrait.TestSecondBatchHelperRequestCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // This is a non-null UShort cast. A Kotlin Int 100 throws ClassCastException, while 100u
    // passes.
    val sleepBeforeResponseTimeMs = fields[UnitTestingTrait.TestSecondBatchHelperRequestCommand.Request.CommandFields.sleepBeforeResponseTimeMs] as kotlin.UShort
    val sizeOfResponseBuffer = fields[UnitTestingTrait.TestSecondBatchHelperRequestCommand.Request.CommandFields.sizeOfResponseBuffer] as kotlin.UShort
    // Only a UByte passes, so the fill value is limited to 0..255 by its type.
    val fillCharacter = fields[UnitTestingTrait.TestSecondBatchHelperRequestCommand.Request.CommandFields.fillCharacter] as kotlin.UByte
    return UnitTestingTrait.TestSecondBatchHelperRequestCommand.Request(
        sleepBeforeResponseTimeMs = sleepBeforeResponseTimeMs,
        sizeOfResponseBuffer = sizeOfResponseBuffer,
        fillCharacter = fillCharacter,
    )
  }
}
