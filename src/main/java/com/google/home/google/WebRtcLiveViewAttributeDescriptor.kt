/*
 * Describes the live-view trait's attributes as a struct: the field map is built from the
 * attribute enum entries, and toStruct reads a map keyed by those fields back into an attributes
 * object.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class WebRtcLiveViewAttributeDescriptor : StructDescriptor {
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> = WebRtcLiveView.Attribute.entries.toDescriptorMap()

  /**
   * Talkback type and quality hints are cast as nullable, so a missing key yields null; the other
   * casts are non-null, so a missing or wrongly typed entry throws at the cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct =
    WebRtcLiveViewTrait.AttributesImpl(
      supportedTalkbackType =
        fields[WebRtcLiveView.Attribute.supportedTalkbackType] as WebRtcLiveViewTrait.TalkbackType?,
      supportedQualityHints =
        fields[WebRtcLiveView.Attribute.supportedQualityHints] as List<WebRtcLiveViewTrait.QualityHint>?,
      generatedCommandList = fields[WebRtcLiveView.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[WebRtcLiveView.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[WebRtcLiveView.Attribute.attributeList] as List<UInt>,
      featureMap = fields[WebRtcLiveView.Attribute.featureMap] as WebRtcLiveViewTrait.Feature,
      clusterRevision = fields[WebRtcLiveView.Attribute.clusterRevision] as UShort,
    )
}
