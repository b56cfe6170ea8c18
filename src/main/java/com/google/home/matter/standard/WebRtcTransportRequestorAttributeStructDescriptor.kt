/*
 * Lists the requestor cluster's attributes as fields and assembles them from a field map into an
 * attributes object.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class WebRtcTransportRequestorAttributeStructDescriptor : StructDescriptor {

  /**
   * Built from the attribute enum entries, so field ids come from that enum rather than from any
   * command.
   */
  private val descriptorMap: Map<UInt, Field> =
    WebRtcTransportRequestor.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The list casts cannot verify their element types at runtime, which is why the unchecked
   * warning is suppressed.
   */
  @Suppress("UNCHECKED_CAST")
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every attribute except currentSessions is cast to a non-null type, so each must be present
    // in the map or construction throws.
    return WebRtcTransportRequestorTrait.AttributesImpl(
      // currentSessions may be absent, so it is passed on as null
      fields[WebRtcTransportRequestor.Attribute.currentSessions] as List<Nothing>?,
      fields[WebRtcTransportRequestor.Attribute.generatedCommandList] as List<UInt>,
      fields[WebRtcTransportRequestor.Attribute.acceptedCommandList] as List<UInt>,
      fields[WebRtcTransportRequestor.Attribute.attributeList] as List<UInt>,
      fields[WebRtcTransportRequestor.Attribute.featureMap] as WebRtcTransportRequestorTrait.Feature,
      fields[WebRtcTransportRequestor.Attribute.clusterRevision] as UShort,
    )
  }
}
