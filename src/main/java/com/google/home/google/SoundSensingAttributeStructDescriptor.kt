/*
 * Builds the SoundSensing attribute struct from decoded data. The field descriptors are keyed by
 * each attribute entry's tag. toStruct then builds an attributes struct from a decoded field map
 * by casting each value to the type that attribute declares.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class SoundSensingAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = SoundSensing.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only currentSoundActivity may be absent or null. For the other five, a null value makes the
    // non-null cast throw. The arguments have to stay in AttributesImpl's constructor order.
    return SoundSensingTrait.AttributesImpl(
      fields[SoundSensing.Attribute.currentSoundActivity] as List<SoundSensingTrait.SoundActivity>?,
      fields[SoundSensing.Attribute.generatedCommandList] as List<UInt>,
      fields[SoundSensing.Attribute.acceptedCommandList] as List<UInt>,
      fields[SoundSensing.Attribute.attributeList] as List<UInt>,
      fields[SoundSensing.Attribute.featureMap] as SoundSensingTrait.Feature,
      fields[SoundSensing.Attribute.clusterRevision] as UShort,
    )
  }
}
