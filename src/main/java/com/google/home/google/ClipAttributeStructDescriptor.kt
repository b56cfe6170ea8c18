/*
 * Describes the Clip cluster's attributes as a field table and rebuilds a typed
 * ClipTrait.AttributesImpl from a map of field values.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public object ClipAttributeStructDescriptor : StructDescriptor {
  /**
   * Built from every Clip.Attribute entry, so adding an entry there changes which fields this
   * descriptor reports.
   */
  override val fields: Map<UInt, Field> = Clip.Attribute.entries.toDescriptorMap()

  /**
   * Values are passed by position, so their order must match the AttributesImpl constructor. The
   * four capability casts are nullable, so a missing key yields null. The list, feature and
   * revision casts are non-null, so a missing value throws.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct = ClipTrait.AttributesImpl(
    fields[Clip.Attribute.canSaveVideoClip] as Boolean?,
        fields[Clip.Attribute.canTakeScreenshot] as Boolean?,
        fields[Clip.Attribute.supportUserDefinedClipLength] as Boolean?,
        fields[Clip.Attribute.maxClipLengthSeconds] as ULong?,
        fields[Clip.Attribute.generatedCommandList] as List<UInt>,
        fields[Clip.Attribute.acceptedCommandList] as List<UInt>,
        fields[Clip.Attribute.attributeList] as List<UInt>,
        fields[Clip.Attribute.featureMap] as ClipTrait.Feature,
        fields[Clip.Attribute.clusterRevision] as UShort,
  )
}
