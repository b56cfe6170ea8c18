/*
 * Rebuilds an arm/disarm command request from a generic map of field descriptors to values. The
 * field table comes from the CommandFields enum entries and is built once per descriptor instance.
 * toStruct reads arm, armLevel and cancel by field and passes them to the Request constructor.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.toDescriptorMap
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue

class ArmDisarmTraitArmDisarmCommandRequestCommandFieldsCompanionStructDescriptor1:
	StructDescriptor {
  private val fieldDescriptors = ArmDisarmTrait.ArmDisarmCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> get() = fieldDescriptors

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // arm is cast to a non-null Boolean, so a missing or null entry throws; armLevel and cancel
    // must arrive as OptionalValue wrappers, not bare values.
    val arm = fields[ArmDisarmTrait.ArmDisarmCommand.Request.CommandFields.arm] as Boolean
    val armLevel = fields[ArmDisarmTrait.ArmDisarmCommand.Request.CommandFields.armLevel] as OptionalValue<String>
    val cancel = fields[ArmDisarmTrait.ArmDisarmCommand.Request.CommandFields.cancel] as OptionalValue<Boolean>
    return ArmDisarmTrait.ArmDisarmCommand.Request(arm, armLevel, cancel)
  }
}
