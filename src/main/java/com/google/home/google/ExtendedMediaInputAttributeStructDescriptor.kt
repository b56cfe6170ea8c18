/*
 * Turns a map of decoded ExtendedMediaInput attribute values into an
 * ExtendedMediaInputTrait.AttributesImpl. It reads each value by its Field key and casts it to
 * that attribute's type, and the fields property exposes the descriptors keyed by tag.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class ExtendedMediaInputAttributeStructDescriptor : StructDescriptor {
  /**
   * Computed once per instance from all ExtendedMediaInput.Attribute entries.
   */
  private val descriptorFields: Map<UInt, Field> = ExtendedMediaInput.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorFields

  /**
   * The three custom-input attributes are cast to nullable types, so a missing key gives null; the
   * others must be present, because their casts are to non-null types.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      ExtendedMediaInputTrait.AttributesImpl(
          customInputsOrdered =
              fields[ExtendedMediaInput.Attribute.customInputsOrdered] as Boolean?,
          customInputsList =
              fields[ExtendedMediaInput.Attribute.customInputsList] as List<String>?,
          currentCustomInput =
              fields[ExtendedMediaInput.Attribute.currentCustomInput] as String?,
          generatedCommandList =
              fields[ExtendedMediaInput.Attribute.generatedCommandList] as List<UInt>,
          acceptedCommandList =
              fields[ExtendedMediaInput.Attribute.acceptedCommandList] as List<UInt>,
          attributeList = fields[ExtendedMediaInput.Attribute.attributeList] as List<UInt>,
          featureMap = fields[ExtendedMediaInput.Attribute.featureMap] as ExtendedMediaInputTrait.Feature,
          clusterRevision = fields[ExtendedMediaInput.Attribute.clusterRevision] as UShort,
      )
}
