/*
 * Turns a generic field map back into a typed snapshot attributes object, using a field table
 * built from the snapshot trait's attribute entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UShort

/** A [StructDescriptor] for [CameraSnapshotTrait] struct. */
internal class CameraSnapshotStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = CameraSnapshot.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The two URL fields are cast as nullable and tolerate a missing key. The lists, featureMap
    // and clusterRevision are cast as non-null, so a map that lacks any of them or holds null
    // makes toStruct throw.
    return CameraSnapshotTrait.AttributesImpl(
      preview_image_url = fields[CameraSnapshot.Attribute.preview_image_url] as String?,
      frame_preview_url_template = fields[CameraSnapshot.Attribute.frame_preview_url_template] as String?,
      generatedCommandList = fields[CameraSnapshot.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[CameraSnapshot.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[CameraSnapshot.Attribute.attributeList] as List<UInt>,
      featureMap = fields[CameraSnapshot.Attribute.featureMap] as CameraSnapshotTrait.Feature,
      clusterRevision = fields[CameraSnapshot.Attribute.clusterRevision] as UShort,
    )
  }
}
