/*
 * Maps ExtendedChannel attribute fields to their ids and rebuilds a typed attribute struct from a
 * map of decoded values. The descriptor map is built once per instance from every Attribute entry
 * and returned by fields. toStruct looks up each attribute by its Field key and casts it to the
 * type AttributesImpl expects.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** [StructDescriptor] for the attributes of [ExtendedChannel]. */
public class ExtendedChannelAttributeStructDescriptor public constructor() : StructDescriptor {

  private val descriptorMap = ExtendedChannel.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The channel list and catalog become null when absent, but a missing command list, attribute
    // list, feature map or revision fails its non-null cast with an exception.
    return ExtendedChannelTrait.AttributesImpl(
      extendedChannelList =
        fields[ExtendedChannel.Attribute.extendedChannelList] as List<Nothing>?,
      channelCatalog = fields[ExtendedChannel.Attribute.channelCatalog] as String?,
      generatedCommandList =
        fields[ExtendedChannel.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[ExtendedChannel.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ExtendedChannel.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ExtendedChannel.Attribute.featureMap] as ExtendedChannelTrait.Feature,
      clusterRevision = fields[ExtendedChannel.Attribute.clusterRevision] as UShort,
    )
  }
}
