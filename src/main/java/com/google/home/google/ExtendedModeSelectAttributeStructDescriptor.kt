/*
 * Describes the ExtendedModeSelect attribute set: its field table is derived from the Attribute
 * entries, and toStruct turns a field-to-value map into an AttributesImpl by reading each
 * attribute under its Attribute key.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** A [StructDescriptor] for [ExtendedModeSelect.Attribute]. */
internal class ExtendedModeSelectAttributeStructDescriptor : StructDescriptor {
  /**
   * Computed once at construction and returned by every read of fields.
   */
  private val descriptorMap: Map<UInt, Field> =
    ExtendedModeSelect.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Only the two mode-setting lists are cast as nullable, so an absent key gives null for them;
   * the other five attributes must be present with the exact type or the cast throws. List casts
   * check only that the value is a List, not its elements.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ExtendedModeSelectTrait.AttributesImpl(
      supportedModes =
        fields[ExtendedModeSelect.Attribute.supportedModes]
          as List<ExtendedModeSelectTrait.ModeSetting>?,
      currentModeSettings =
        fields[ExtendedModeSelect.Attribute.currentModeSettings]
          as List<ExtendedModeSelectTrait.ModeSetting>?,
      generatedCommandList =
        fields[ExtendedModeSelect.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[ExtendedModeSelect.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ExtendedModeSelect.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ExtendedModeSelect.Attribute.featureMap] as ExtendedModeSelectTrait.Feature,
      clusterRevision = fields[ExtendedModeSelect.Attribute.clusterRevision] as UShort,
    )
}
