/*
 * Rebuilds the Setup trait's attribute set from a generic field-value map, and exposes the
 * attribute entries keyed by numeric id. The five values are read and passed to AttributesImpl in
 * constructor order, so reordering them would swap arguments.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for the attributes of the [Setup] trait.
 *
 * Maps the entries of [Setup.Attribute] to the StructDescriptor interface.
 */
internal object SetupAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Setup.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val generatedCommandList = fields[Setup.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[Setup.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Setup.Attribute.attributeList] as List<UInt>
    // The value stored under featureMap is read as a SetupTrait.Feature and passed as featureSet.
    val featureSet = fields[Setup.Attribute.featureMap] as SetupTrait.Feature
    // Every cast here is non-null, so every attribute must be present in the map.
    val clusterRevision = fields[Setup.Attribute.clusterRevision] as UShort
      return SetupTrait.AttributesImpl(
                generatedCommandList, acceptedCommandList, attributeList, featureSet, clusterRevision
            )
    }
}
