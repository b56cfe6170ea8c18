/*
 * Converts a map of Channel attribute fields into a ChannelTrait.AttributesImpl struct, and
 * exposes the field catalogue built from every Channel.Attribute entry.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class ChannelAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance from all Channel.Attribute entries and returned unchanged by `fields`.
   */
  private val descriptorMap: Map<UInt, Field> = Channel.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Only channelList, lineup and currentChannel use nullable casts and become null when their key
   * is missing. A missing or null value for the other five fields makes the cast throw. The list
   * casts are unchecked, so element types are not verified at this point.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ChannelTrait.AttributesImpl(
      channelList = fields[Channel.Attribute.channelList] as List<ChannelTrait.ChannelInfoStruct>?,
      lineup = fields[Channel.Attribute.lineup] as ChannelTrait.LineupInfoStruct?,
      currentChannel = fields[Channel.Attribute.currentChannel] as ChannelTrait.ChannelInfoStruct?,
      generatedCommandList = fields[Channel.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Channel.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Channel.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Channel.Attribute.featureMap] as ChannelTrait.Feature,
      clusterRevision = fields[Channel.Attribute.clusterRevision] as UShort,
    )
}
