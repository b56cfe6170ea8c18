/*
 * Rebuilds a Cast attribute struct from a generic field map, using a field table keyed by each
 * attribute's numeric tag.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class CastAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Cast.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    return CastTrait.AttributesImpl(
      generatedCommandList =
        fields[Cast.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Cast.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Cast.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Cast.Attribute.featureMap] as CastTrait.Feature,
      clusterRevision = fields[Cast.Attribute.clusterRevision] as UShort,
    )
  }
}
