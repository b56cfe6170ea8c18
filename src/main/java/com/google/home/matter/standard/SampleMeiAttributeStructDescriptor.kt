/*
 * Indexes SampleMei attribute fields by numeric id and rebuilds an attributes struct from a map of
 * field to decoded value. The fields map serves lookups by id, and toStruct casts each value to
 * its attribute's Kotlin type.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class SampleMeiAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = SampleMei.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only flipFlop is cast as nullable. If any other attribute's entry is missing or null, its
    // non-null cast throws instead of yielding null.
    return SampleMeiTrait.AttributesImpl(
      flipFlop = fields[SampleMei.Attribute.flipFlop] as Boolean?,
      generatedCommandList = fields[SampleMei.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[SampleMei.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[SampleMei.Attribute.attributeList] as List<UInt>,
      featureMap = fields[SampleMei.Attribute.featureMap] as SampleMeiTrait.Feature,
      clusterRevision = fields[SampleMei.Attribute.clusterRevision] as UShort,
    )
  }
}
