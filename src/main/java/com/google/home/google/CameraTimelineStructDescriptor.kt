/*
 * Rebuilds a typed timeline attributes object from a generic field map keyed by the timeline
 * trait's attribute entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UShort

/** A [StructDescriptor] for [CameraTimelineTrait] struct. */
internal class CameraTimelineStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance from the attribute entries; toStruct looks values up using
   * these same entries as Field keys.
   */
  override val fields: Map<UInt, Field> = CameraTimeline.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The five URL template fields are nullable and become null if absent. The command and
    // attribute lists, featureMap and clusterRevision are cast as non-null, so a missing or null
    // value for any of them makes this throw.
    return CameraTimelineTrait.AttributesImpl(
      previewUrlTemplate = fields[CameraTimeline.Attribute.previewUrlTemplate] as String?,
      thumbnailUrlTemplate = fields[CameraTimeline.Attribute.thumbnailUrlTemplate] as String?,
      mp4DownloadUrlTemplate = fields[CameraTimeline.Attribute.mp4DownloadUrlTemplate] as String?,
      dashManifestUrlTemplate = fields[CameraTimeline.Attribute.dashManifestUrlTemplate] as String?,
      hlsMasterPlaylistUrlTemplate = fields[CameraTimeline.Attribute.hlsMasterPlaylistUrlTemplate] as String?,
      generatedCommandList = fields[CameraTimeline.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[CameraTimeline.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[CameraTimeline.Attribute.attributeList] as List<UInt>,
      featureMap = fields[CameraTimeline.Attribute.featureMap] as CameraTimelineTrait.Feature,
      clusterRevision = fields[CameraTimeline.Attribute.clusterRevision] as UShort,
    )
  }
}
