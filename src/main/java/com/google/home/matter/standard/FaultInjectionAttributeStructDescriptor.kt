/*
 * Turns a map of FaultInjection attribute values into a FaultInjectionTrait.AttributesImpl, and
 * serves the tag-keyed attribute fields built once from the Attribute entries. Every value is cast
 * to a non-null type, so each of the five attributes must be present.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

// Struct descriptor for the FaultInjection attributes
class FaultInjectionAttributeStructDescriptor : StructDescriptor {
  // Maps field tags to the attribute fields
  private val descriptorMap: Map<UInt, Field> = FaultInjection.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = descriptorMap

  @HomeExperimentalApi
  override fun  toStruct(fields: Map<Field, Any?>): ClusterStruct {
     // The List casts check only that the value is a List, because element types are erased at
     // runtime, so wrong elements surface later when read.
     val generatedCommandList = fields[FaultInjection.Attribute.generatedCommandList] as List<UInt>
     val acceptedCommandList = fields[FaultInjection.Attribute.acceptedCommandList] as List<UInt>
     val attributeList = fields[FaultInjection.Attribute.attributeList] as List<UInt>
     val feature = fields[FaultInjection.Attribute.featureMap] as FaultInjectionTrait.Feature
     val clusterRevision = fields[FaultInjection.Attribute.clusterRevision] as UShort
    // Arguments follow the AttributesImpl constructor order, with the featureMap value passed as
    // feature.
    return FaultInjectionTrait.AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, feature, clusterRevision)
  }
}
