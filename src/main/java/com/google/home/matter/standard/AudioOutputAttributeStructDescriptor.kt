/*
 * Maps the AudioOutput attribute fields by UInt key and rebuilds an
 * AudioOutputTrait.AttributesImpl by casting each entry of a field-to-value map. The descriptor
 * map is built once per instance and returned by fields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class AudioOutputAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap = AudioOutput.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only outputList and currentOutput are cast to nullable types, so they may be absent; for the
    // other five fields, a missing entry makes the non-null cast throw.
    return AudioOutputTrait.AttributesImpl(
      outputList = fields[AudioOutput.Attribute.outputList] as List<AudioOutputTrait.OutputInfo>?,
      currentOutput = fields[AudioOutput.Attribute.currentOutput] as UByte?,
      generatedCommandList = fields[AudioOutput.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[AudioOutput.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[AudioOutput.Attribute.attributeList] as List<UInt>,
      featureMap = fields[AudioOutput.Attribute.featureMap] as AudioOutputTrait.Feature,
      clusterRevision = fields[AudioOutput.Attribute.clusterRevision] as UShort,
    )
  }
}
