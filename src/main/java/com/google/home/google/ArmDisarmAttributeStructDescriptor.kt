/*
 * Builds an ArmDisarmTrait.AttributesImpl from a map of ArmDisarm attribute descriptors to their
 * values. The fields property exposes a UInt-keyed lookup made once from the attribute entries,
 * used to resolve fields before toStruct reads the values.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

import kotlin.UInt
import kotlin.UShort

internal class ArmDisarmAttributeStructDescriptor : StructDescriptor {
  /**
   * Created once per instance and returned unchanged on each read of fields.
   */
  private val descriptorMap = ArmDisarm.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The first eight attributes are cast to nullable types and may be absent, but the command
   * lists, attribute list, feature map and revision use non-null casts, so a missing or null value
   * there makes the cast throw. The List<UInt> casts check only that the value is a List, since
   * element types are erased at runtime.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ArmDisarmTrait.AttributesImpl(
      availableArmLevels =
        fields[ArmDisarm.Attribute.availableArmLevels] as ArmDisarmTrait.AvailableArmLevels?,
      isArmed = fields[ArmDisarm.Attribute.isArmed] as Boolean?,
      currentArmLevel = fields[ArmDisarm.Attribute.currentArmLevel] as String?,
      exitAllowanceSeconds = fields[ArmDisarm.Attribute.exitAllowanceSeconds] as UInt?,
      armState = fields[ArmDisarm.Attribute.armState] as ArmDisarmTrait.ArmState?,
      targetArmLevel = fields[ArmDisarm.Attribute.targetArmLevel] as String?,
      exitAllowanceEndTimeSeconds =
        fields[ArmDisarm.Attribute.exitAllowanceEndTimeSeconds] as Long?,
      entryAllowanceEndTimeSeconds =
        fields[ArmDisarm.Attribute.entryAllowanceEndTimeSeconds] as Long?,
      generatedCommandList = fields[ArmDisarm.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[ArmDisarm.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ArmDisarm.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ArmDisarm.Attribute.featureMap] as ArmDisarmTrait.Feature,
      clusterRevision = fields[ArmDisarm.Attribute.clusterRevision] as UShort,
    )
}
