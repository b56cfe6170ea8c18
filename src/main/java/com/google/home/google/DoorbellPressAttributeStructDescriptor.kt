/*
 * Maps DoorbellPress attribute fields and rebuilds an attributes struct from a field-to-value map.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class DoorbellPressAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance from every DoorbellPress attribute entry.
   */
  override val fields: Map<UInt, Field> =
    DoorbellPress.Attribute.entries.toDescriptorMap()

  /**
   * Every field must be present, because a missing value cast to these non-null types throws. A
   * value of the wrong type also fails its cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    DoorbellPressTrait.AttributesImpl(
        generatedCommandList = fields[DoorbellPress.Attribute.generatedCommandList] as List<UInt>,
        acceptedCommandList = fields[DoorbellPress.Attribute.acceptedCommandList] as List<UInt>,
        attributeList = fields[DoorbellPress.Attribute.attributeList] as List<UInt>,
        featureMap = fields[DoorbellPress.Attribute.featureMap] as DoorbellPressTrait.Feature,
        clusterRevision = fields[DoorbellPress.Attribute.clusterRevision] as UShort,
      )
}
