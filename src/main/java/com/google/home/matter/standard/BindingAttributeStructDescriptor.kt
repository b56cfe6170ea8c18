/*
 * Rebuilds the Binding cluster's attribute set from a field-to-value map, with the field table
 * derived from the Binding attribute entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.toDescriptorMap
import com.google.home.annotation.HomeExperimentalApi

class BindingAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = Binding.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only binding is cast as nullable; any other field absent from the map fails its non-null
    // cast with an exception instead of yielding null.
    val binding = fields[Binding.Attribute.binding] as List<BindingTrait.TargetStruct>?
    val generatedCommandList = fields[Binding.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[Binding.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Binding.Attribute.attributeList] as List<UInt>
    val featureMap = fields[Binding.Attribute.featureMap] as BindingTrait.Feature
    val clusterRevision = fields[Binding.Attribute.clusterRevision] as UShort
    // Arguments are passed by position, so their order must match the constructor's parameter
    // list.
    return BindingTrait.AttributesImpl(
      binding,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
