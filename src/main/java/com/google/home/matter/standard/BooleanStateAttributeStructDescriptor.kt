/*
 * Rebuilds BooleanState attribute values from a field map whose keys are descriptors made from the
 * Attribute entries. The fields property exposes those descriptors by UInt id so ids can be
 * matched to Field keys. toStruct then casts each looked-up value into
 * BooleanStateTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.BooleanState.Attribute
import com.google.home.toDescriptorMap

internal class BooleanStateAttributeStructDescriptor : StructDescriptor {
  private val fieldMap = Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only stateValue is cast as nullable. The other five use non-null casts, so a missing or null
    // entry for any of them fails with an exception.
    return BooleanStateTrait.AttributesImpl(
      stateValue = fields[Attribute.stateValue] as Boolean?,
      generatedCommandList = fields[Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Attribute.attributeList] as List<UInt>,
      featureMap = fields[Attribute.featureMap] as BooleanStateTrait.Feature,
      clusterRevision = fields[Attribute.clusterRevision] as UShort,
    )
  }
}
