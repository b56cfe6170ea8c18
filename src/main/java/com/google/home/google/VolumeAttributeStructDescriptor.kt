/*
 * Rebuilds Volume trait attributes from a field map for the generic struct machinery. The field
 * table is built once per instance from the Volume.Attribute entries, and toStruct looks each
 * value up by its Volume.Attribute key.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

internal class VolumeAttributeStructDescriptor : StructDescriptor {

  private val descriptorFields = Volume.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorFields

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only the first three values may be absent. The lists, featureMap and clusterRevision use
    // non-null casts, so a missing key throws, and list element types go unchecked because of
    // erasure.
    return VolumeTrait.AttributesImpl(
      currentVolumePercent = fields[Volume.Attribute.currentVolumePercent] as UByte?,
      isMuted = fields[Volume.Attribute.isMuted] as Boolean?,
      volumeSetPointCount = fields[Volume.Attribute.volumeSetPointCount] as UInt?,
      generatedCommandList = fields[Volume.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Volume.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Volume.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Volume.Attribute.featureMap] as VolumeTrait.Feature,
      clusterRevision = fields[Volume.Attribute.clusterRevision] as UShort,
    )
  }
}
