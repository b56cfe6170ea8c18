/*
 * Maps ExtendedColorControl attribute fields to their ids and turns a map of decoded values into
 * an ExtendedColorControlTrait.AttributesImpl. The fields property returns a descriptor map built
 * from all Attribute entries. toStruct reads each attribute from the given map by its Field key
 * and casts it to the type AttributesImpl expects.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** [StructDescriptor] for the attributes of [ExtendedColorControl]. */
public class ExtendedColorControlAttributeStructDescriptor public constructor() :
  StructDescriptor {

  /**
   * Computed once at construction, so every read of fields returns this same map instance.
   */
  private val descriptorMap = ExtendedColorControl.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The colour loop timestamp, name, red, green and blue bytes, and hue, saturation and value
    // floats may be absent and become null. The command lists, attribute list, feature map and
    // revision must be present, or their non-null casts throw.
    return ExtendedColorControlTrait.AttributesImpl(
      colorLoopEndTimestampSeconds =
        fields[ExtendedColorControl.Attribute.colorLoopEndTimestampSeconds] as ULong?,
      currentName = fields[ExtendedColorControl.Attribute.currentName] as String?,
      currentRed = fields[ExtendedColorControl.Attribute.currentRed] as UByte?,
      currentGreen = fields[ExtendedColorControl.Attribute.currentGreen] as UByte?,
      currentBlue = fields[ExtendedColorControl.Attribute.currentBlue] as UByte?,
      currentHue = fields[ExtendedColorControl.Attribute.currentHue] as Float?,
      currentSaturation = fields[ExtendedColorControl.Attribute.currentSaturation] as Float?,
      currentValue = fields[ExtendedColorControl.Attribute.currentValue] as Float?,
      generatedCommandList = fields[ExtendedColorControl.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[ExtendedColorControl.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ExtendedColorControl.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ExtendedColorControl.Attribute.featureMap] as ExtendedColorControlTrait.Feature,
      clusterRevision = fields[ExtendedColorControl.Attribute.clusterRevision] as UShort,
    )
  }
}
