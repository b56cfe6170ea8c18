/*
 * Builds a typed UpdateStructureSelfTestStatusCommand request from a generic field-value map, and
 * exposes the command's fields keyed by numeric id. toStruct looks values up by the same Field
 * entries that fields is built from.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for the request fields of the [SelfTestTrait.UpdateStructureSelfTestStatusCommand] command.
 *
 * Maps the entries of [SelfTestTrait.UpdateStructureSelfTestStatusCommand.Request.CommandFields] to the
 * StructDescriptor interface.
 */
internal object SelfTestTraitUpdateStructureSelfTestStatusCommandRequestFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = SelfTestTrait.UpdateStructureSelfTestStatusCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both tests are required: a missing or null entry makes the non-null cast throw rather than
    // passing null into the request.
    val manualTest = fields[SelfTestTrait.UpdateStructureSelfTestStatusCommand.Request.CommandFields.manualTest] as SelfTestTrait.Test
    val audioTest = fields[SelfTestTrait.UpdateStructureSelfTestStatusCommand.Request.CommandFields.audioTest] as SelfTestTrait.Test
      return SelfTestTrait.UpdateStructureSelfTestStatusCommand.Request(
                manualTest, audioTest
            )
    }
}
