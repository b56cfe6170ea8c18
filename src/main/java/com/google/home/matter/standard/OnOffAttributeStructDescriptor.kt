package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class OnOffAttributeStructDescriptor :
  StructDescriptor {
  // The list of the fields of the Struct.
  // The key is the field id and the value is a [Field][com.google.home.Field] describing the
  // field of the Struct.
  private val fieldDescriptors: Map<UInt, Field> = OnOff.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first five casts allow null, so a missing entry becomes null. The last five do not, so a
    // missing or null entry throws. The List casts do not check element types.
    return OnOffTrait.AttributesImpl(
      (fields[OnOff.Attribute.onOff] as Boolean?),
      (fields[OnOff.Attribute.globalSceneControl] as Boolean?),
      (fields[OnOff.Attribute.onTime] as UShort?),
      (fields[OnOff.Attribute.offWaitTime] as UShort?),
      (fields[OnOff.Attribute.startUpOnOff] as OnOffTrait.StartUpOnOffEnum?),
      (fields[OnOff.Attribute.generatedCommandList] as List<UInt>),
      (fields[OnOff.Attribute.acceptedCommandList] as List<UInt>),
      (fields[OnOff.Attribute.attributeList] as List<UInt>),
      (fields[OnOff.Attribute.featureMap] as OnOffTrait.Feature),
      (fields[OnOff.Attribute.clusterRevision] as UShort),
    )
  }
}
