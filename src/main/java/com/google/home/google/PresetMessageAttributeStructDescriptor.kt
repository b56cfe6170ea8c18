/*
 * Maps PresetMessage attribute ids to field descriptors and rebuilds a PresetMessageTrait
 * attributes struct from a decoded field map. The descriptor map is built once per instance from
 * the enum entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt

class PresetMessageAttributeStructDescriptor : StructDescriptor {
  private val fieldDescriptors = PresetMessage.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * Only availablePhraseTypes is cast as nullable, so a missing entry becomes null there. A
   * missing entry for any other field throws at its non-null cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct =
    PresetMessageTrait.AttributesImpl(
      availablePhraseTypes = fields[PresetMessage.Attribute.availablePhraseTypes] as List<String>?,
      generatedCommandList = fields[PresetMessage.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[PresetMessage.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[PresetMessage.Attribute.attributeList] as List<UInt>,
      featureMap = fields[PresetMessage.Attribute.featureMap] as PresetMessageTrait.Feature,
      clusterRevision = fields[PresetMessage.Attribute.clusterRevision] as UShort,
    )
}
