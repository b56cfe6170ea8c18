/*
 * Turns a map of FixedLabel attribute values into a FixedLabelTrait.AttributesImpl, and serves the
 * tag-keyed attribute fields built once from the Attribute entries. toStruct casts each value and
 * passes all six to the constructor in its parameter order.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

// Struct descriptor for the FixedLabel attributes
class FixedLabelAttributeStructDescriptor : StructDescriptor {
  // Maps field tags to the attribute fields
  private val descriptorMap: Map<UInt, Field> = FixedLabel.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = descriptorMap

  @HomeExperimentalApi
  override fun  toStruct(fields: Map<Field, Any?>): ClusterStruct {
     // Only labelList is cast to a nullable type, so a missing key or null value gives null here
     // instead of throwing.
     val labelList = fields[FixedLabel.Attribute.labelList] as List<FixedLabelTrait.LabelStruct>?
     val generatedCommandList = fields[FixedLabel.Attribute.generatedCommandList] as List<UInt>
     val acceptedCommandList = fields[FixedLabel.Attribute.acceptedCommandList] as List<UInt>
     // These non-null casts throw when the attribute is absent, and the List element types are not
     // checked at runtime.
     val attributeList = fields[FixedLabel.Attribute.attributeList] as List<UInt>
     val feature = fields[FixedLabel.Attribute.featureMap] as FixedLabelTrait.Feature
     val clusterRevision = fields[FixedLabel.Attribute.clusterRevision] as UShort
    return FixedLabelTrait.AttributesImpl(labelList, generatedCommandList, acceptedCommandList, attributeList, feature, clusterRevision)
  }
}
