/*
 * Turns a map of decoded ExtendedLevelControl attribute values into an
 * ExtendedLevelControlTrait.AttributesImpl. The fields property exposes the attribute descriptors
 * keyed by tag, and toStruct reads each value back by its Field key and casts it to that
 * attribute's type.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class ExtendedLevelControlAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance from every ExtendedLevelControl.Attribute entry; the getter
   * below returns this same map.
   */
  private val descriptorFields: Map<UInt, Field> = ExtendedLevelControl.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorFields

  /**
   * The first three attributes are cast to nullable types, so an absent key gives null; the rest
   * are cast to non-null types, so they must be present.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      ExtendedLevelControlTrait.AttributesImpl(
          defaultStepSize = fields[ExtendedLevelControl.Attribute.defaultStepSize] as UInt?,
          autoLevelSetting =
              fields[ExtendedLevelControl.Attribute.autoLevelSetting]
                  as ExtendedLevelControlTrait.AutoLevelSettingEnum?,
          autoLevelControlOngoing =
              fields[ExtendedLevelControl.Attribute.autoLevelControlOngoing] as Boolean?,
          generatedCommandList =
              fields[ExtendedLevelControl.Attribute.generatedCommandList] as List<UInt>,
          acceptedCommandList =
              fields[ExtendedLevelControl.Attribute.acceptedCommandList] as List<UInt>,
          attributeList = fields[ExtendedLevelControl.Attribute.attributeList] as List<UInt>,
          featureMap =
              fields[ExtendedLevelControl.Attribute.featureMap] as ExtendedLevelControlTrait.Feature,
          clusterRevision = fields[ExtendedLevelControl.Attribute.clusterRevision] as UShort,
      )
}
