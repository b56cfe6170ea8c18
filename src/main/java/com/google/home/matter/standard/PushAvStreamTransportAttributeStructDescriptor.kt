/*
 * Turns a map of decoded PushAvStreamTransport attribute values into an AttributesImpl struct,
 * using the cluster's Attribute entries both for the descriptor map it publishes and as the keys
 * it reads.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/** Struct descriptor for PushAvStreamTransport attributes. */
internal class PushAvStreamTransportAttributeStructDescriptor : StructDescriptor {
  private val fieldDescriptors = PushAvStreamTransport.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldDescriptors

  /**
   * supportedFormats and currentConnections are cast as nullable, so a missing key gives null; the
   * other five are cast non-null, so a missing or null value throws. List casts don't check
   * element types, so a wrong element fails only when read.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    PushAvStreamTransportTrait.AttributesImpl(
      supportedFormats =
        fields[PushAvStreamTransport.Attribute.supportedFormats]
          as List<PushAvStreamTransportTrait.SupportedFormatStruct>?,
      currentConnections =
        fields[PushAvStreamTransport.Attribute.currentConnections]
          as List<PushAvStreamTransportTrait.TransportConfigurationStruct>?,
      generatedCommandList =
        fields[PushAvStreamTransport.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[PushAvStreamTransport.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[PushAvStreamTransport.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[PushAvStreamTransport.Attribute.featureMap] as PushAvStreamTransportTrait.Feature,
      clusterRevision = fields[PushAvStreamTransport.Attribute.clusterRevision] as UShort,
    )
}
