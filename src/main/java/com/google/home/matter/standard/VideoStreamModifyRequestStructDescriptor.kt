/*
 * Rebuilds a video stream modify request from a generic field map, exposing the request's field
 * entries, indexed by UInt key, as this descriptor's fields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.CameraAvStreamManagementTrait.VideoStreamModifyCommand.Request
import com.google.home.toDescriptorMap

class VideoStreamModifyRequestStructDescriptor : StructDescriptor {
  private val fieldMap =
    Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldMap

  /**
   * Only the stream id and the two OptionalValue flags are read, so any other entries in the map
   * are ignored; a missing one of these three throws.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    Request(
      fields[Request.CommandFields.videoStreamId] as UShort,
      fields[Request.CommandFields.watermarkEnabled] as OptionalValue<Boolean>,
      fields[Request.CommandFields.osdEnabled] as OptionalValue<Boolean>,
    )
}
