/*
 * Turns a decoded field map for the camera history cluster into an attributes struct. The
 * descriptor map, built once per instance from the attribute entries, resolves numeric tags to
 * Field keys, and toStruct reads each value back by those same keys.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class CameraHistoryAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once at construction; the fields getter returns this same map each time instead of
   * rebuilding it.
   */
  private val descriptorMap = CameraHistory.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The five URL templates use nullable casts, so a missing key gives null. The command lists,
   * attributeList, featureMap and clusterRevision use non-null casts, so a missing key or a value
   * of another type throws.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    CameraHistoryTrait.AttributesImpl(
      previewUrlTemplate = fields[CameraHistory.Attribute.previewUrlTemplate] as String?,
      thumbnailUrlTemplate = fields[CameraHistory.Attribute.thumbnailUrlTemplate] as String?,
      mp4DownloadUrlTemplate = fields[CameraHistory.Attribute.mp4DownloadUrlTemplate] as String?,
      dashManifestUrlTemplate = fields[CameraHistory.Attribute.dashManifestUrlTemplate] as String?,
      hlsMasterPlaylistUrlTemplate =
        fields[CameraHistory.Attribute.hlsMasterPlaylistUrlTemplate] as String?,
      generatedCommandList = fields[CameraHistory.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[CameraHistory.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[CameraHistory.Attribute.attributeList] as List<UInt>,
      featureMap = fields[CameraHistory.Attribute.featureMap] as CameraHistoryTrait.Feature,
      clusterRevision = fields[CameraHistory.Attribute.clusterRevision] as UShort,
    )
}
