/*
 * Rebuilds the Identify cluster's attribute set from a field-to-value map: fields exposes each
 * attribute as a Field, and toStruct reads values back by those same Identify.Attribute constants
 * into an attributes object.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class IdentifyAttributeStructDescriptor : StructDescriptor {
  /**
   * Built from all Identify.Attribute entries, the constants toStruct uses as lookup keys.
   */
  override val fields: Map<UInt, Field> = Identify.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // identifyTime and identifyType use nullable casts, so a missing or null value becomes null.
    // The other five casts are non-null and throw if their key is absent. List casts check only
    // List, not element types.
    return IdentifyTrait.AttributesImpl(
      identifyTime = fields[Identify.Attribute.identifyTime] as UShort?,
      identifyType = fields[Identify.Attribute.identifyType] as IdentifyTrait.IdentifyTypeEnum?,
      generatedCommandList = fields[Identify.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Identify.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Identify.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Identify.Attribute.featureMap] as IdentifyTrait.Feature,
      clusterRevision = fields[Identify.Attribute.clusterRevision] as UShort,
    )
  }
}
