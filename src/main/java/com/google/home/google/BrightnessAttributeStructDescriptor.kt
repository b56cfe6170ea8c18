/*
 * Rebuilds a Brightness attribute struct from a field-to-value map. Its field table is derived
 * from every Brightness.Attribute entry.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class BrightnessAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Brightness.Attribute.entries.toDescriptorMap()

  /**
   * Only currentBrightnessPercent is cast as nullable, so it becomes null when absent. Every other
   * field must be present and non-null or its cast fails, and the list casts check only the List
   * type, not the element type.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    return BrightnessTrait.AttributesImpl(
      currentBrightnessPercent = fields[Brightness.Attribute.currentBrightnessPercent] as UByte?,
      generatedCommandList = fields[Brightness.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Brightness.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Brightness.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[Brightness.Attribute.featureMap] as BrightnessTrait.Feature,
      clusterRevision = fields[Brightness.Attribute.clusterRevision] as UShort,
    )
  }
}
