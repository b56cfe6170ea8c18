/*
 * Describes the RemoteDucking attribute struct: fields maps ids to Field entries built from
 * RemoteDucking.Attribute.entries, and toStruct rebuilds an AttributesImpl from a map keyed by
 * those Field objects. Each value is cast to its declared non-null type, so a missing key or a
 * wrongly typed value throws instead of defaulting.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class RemoteDuckingAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = RemoteDucking.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    RemoteDuckingTrait.AttributesImpl(
      generatedCommandList = fields[RemoteDucking.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[RemoteDucking.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[RemoteDucking.Attribute.attributeList] as List<UInt>,
      featureMap = fields[RemoteDucking.Attribute.featureMap] as RemoteDuckingTrait.Feature,
      clusterRevision = fields[RemoteDucking.Attribute.clusterRevision] as UShort,
    )
}
