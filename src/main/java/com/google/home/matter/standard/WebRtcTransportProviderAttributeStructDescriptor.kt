/*
 * Describes the WebRtcTransportProvider attribute fields by id and rebuilds the attributes struct
 * from a map of field values; descriptorMap is built once per instance from Attribute.entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** WebRtcTransportProvider cluster attributes descriptor. */
class WebRtcTransportProviderAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    WebRtcTransportProvider.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct {
    // Only currentSessions is cast as nullable, so a missing entry yields null; a missing or null
    // value for any other attribute makes its non-null cast throw. These casts do not check list
    // element types.
    return WebRtcTransportProviderTrait.AttributesImpl(
      currentSessions =
        fields[WebRtcTransportProvider.Attribute.currentSessions]
          as List<WebRtcTransportProviderTrait.WebRTCSessionStruct>?,
      generatedCommandList =
        fields[WebRtcTransportProvider.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[WebRtcTransportProvider.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[WebRtcTransportProvider.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[WebRtcTransportProvider.Attribute.featureMap] as WebRtcTransportProviderTrait.Feature,
      clusterRevision = fields[WebRtcTransportProvider.Attribute.clusterRevision] as UShort,
    )
  }
}
