/*
 * Turns a map of decoded field values into a CommunicationVideoCallTrait.AttributesImpl, and
 * fields exposes a table built once from all CommunicationVideoCall.Attribute entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class CommunicationVideoCallAttributeStructDescriptor : StructDescriptor {

  /**
   * Built once per descriptor instance, so every read of fields returns this same map.
   */
  private val descriptorMap =
    CommunicationVideoCall.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> get() = descriptorMap

  /**
   * Only communicationVideoCallState may be absent. Any other missing or null value fails its
   * non-null cast and throws. The List<UInt> casts do not check the element types.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =

    CommunicationVideoCallTrait.AttributesImpl(
      communicationVideoCallState =
        fields[CommunicationVideoCall.Attribute.communicationVideoCallState]
          as CommunicationVideoCallTrait.CommunicationVideoCallState?,
      generatedCommandList =
        fields[CommunicationVideoCall.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[CommunicationVideoCall.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[CommunicationVideoCall.Attribute.attributeList] as List<UInt>,
      featureMap = fields[CommunicationVideoCall.Attribute.featureMap]
        as CommunicationVideoCallTrait.CommunicationVideoCallFeature,
      clusterRevision = fields[CommunicationVideoCall.Attribute.clusterRevision] as UShort,
    )
}
