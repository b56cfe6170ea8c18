/*
 * Describes the PushAvStreamTransport attribute set for generic struct decoding. The fields
 * property exposes descriptors keyed by attribute id, and toStruct turns a field-to-value map into
 * a PushAvStreamTransportTrait.AttributesImpl. The descriptor map is built once, when the instance
 * is created.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt

class PushAvStreamTransportAttributeStructDescriptor : StructDescriptor {
  private val fieldDescriptors = PushAvStreamTransport.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * Only currentConnections may be absent, in which case it becomes null. The other five entries
   * must be present, or their non-null casts throw.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct =
    PushAvStreamTransportTrait.AttributesImpl(
      currentConnections =
        fields[PushAvStreamTransport.Attribute.currentConnections] as
          List<PushAvStreamTransportTrait.PushAvStreamTransportConnectionStruct>?,
      generatedCommandList =
        fields[PushAvStreamTransport.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[PushAvStreamTransport.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[PushAvStreamTransport.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[PushAvStreamTransport.Attribute.featureMap] as PushAvStreamTransportTrait.Feature,
      clusterRevision = fields[PushAvStreamTransport.Attribute.clusterRevision] as UShort,
    )
}
