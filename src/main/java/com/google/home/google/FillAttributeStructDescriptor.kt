/*
 * Rebuilds a Fill attribute struct from a map of decoded field values. The descriptor map is built
 * from the Fill.Attribute entries and is exposed through fields. toStruct looks each attribute up
 * by its Field and passes it by position to FillTrait.AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.toDescriptorMap
import com.google.home.annotation.HomeExperimentalApi

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "CONFLICTING_PROJECTION",
  "UNCHECKED_CAST",
  "USELESS_CAST",
  "DEPRECATION_ERROR",
  "REDUNDANT_PROJECTION",
)
internal class FillAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = Fill.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The first four attributes use nullable casts, so a missing key gives null. The last five use
   * non-null casts, so an empty map fails at generatedCommandList.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    FillTrait.AttributesImpl(
      // availableFillLevels
      fields[Fill.Attribute.availableFillLevels] as FillTrait.AvailableFillLevels?,
      // isFilled
      fields[Fill.Attribute.isFilled] as Boolean?,
      // currentFillLevel
      fields[Fill.Attribute.currentFillLevel] as String?,
      // currentFillPercent
      fields[Fill.Attribute.currentFillPercent] as Float?,
      // generatedCommandList
      fields[Fill.Attribute.generatedCommandList] as List<UInt>,
      // acceptedCommandList
      fields[Fill.Attribute.acceptedCommandList] as List<UInt>,
      // attributeList
      fields[Fill.Attribute.attributeList] as List<UInt>,
      // featureMap
      fields[Fill.Attribute.featureMap] as FillTrait.FillFeature,
      // clusterRevision
      fields[Fill.Attribute.clusterRevision] as UShort,
    )
}
