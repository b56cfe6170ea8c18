package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.toDescriptorMap
import com.google.home.annotation.HomeExperimentalApi

/**
 * AttributeStructDescriptor describes an attribute as a mapping of its fields (keys as field
 * descriptors and values as respective enums).
 */
internal class TogglesAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance, so fields returns this same map on every read.
   */
  private val descriptorMap = Toggles.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Creates and returns an instance of [TogglesTrait.AttributesImpl] from a mapping of fields to
   * respective values.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The two toggle lists may be absent and map to null. The other five fields must be present
    // and non-null, or the cast throws. List element types are not checked at runtime.
    return TogglesTrait.AttributesImpl(
      supportedToggles = fields[Toggles.Attribute.supportedToggles] as List<TogglesTrait.ToggleSetting>?,
      currentToggleSettings =
        fields[Toggles.Attribute.currentToggleSettings] as List<TogglesTrait.ToggleSetting>?,
      generatedCommandList = fields[Toggles.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Toggles.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Toggles.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Toggles.Attribute.featureMap] as TogglesTrait.Feature,
      clusterRevision = fields[Toggles.Attribute.clusterRevision] as UShort,
    )
  }
}
