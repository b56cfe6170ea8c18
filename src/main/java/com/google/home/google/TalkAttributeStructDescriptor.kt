/*
 * Describes the Talk attributes struct. Its fields come from the Talk.Attribute entries keyed by
 * id, and toStruct builds a TalkTrait.AttributesImpl from a map of field to value.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class TalkAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance and returned unchanged by every read of fields.
   */
  private val fieldsById = Talk.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldsById

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    TalkTrait.AttributesImpl(
      audioCommunicationType = fields[Talk.Attribute.audioCommunicationType] as TalkTrait.AudioCommunicationType?,
      currentlyInUse = fields[Talk.Attribute.currentlyInUse] as Boolean?,

      generatedCommandList = fields[Talk.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Talk.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Talk.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Talk.Attribute.featureMap] as TalkTrait.Feature,
      clusterRevision = fields[Talk.Attribute.clusterRevision] as UShort,
    )
}
