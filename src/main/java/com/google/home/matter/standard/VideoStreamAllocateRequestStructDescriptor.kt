/*
 * Lets generic code describe and build the video stream allocate request. fields exposes the
 * request's field entries keyed by UInt, and toStruct turns a map from those fields to values into
 * a Request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Request
import com.google.home.toDescriptorMap

class VideoStreamAllocateRequestStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance, so every read of fields returns this same map.
   */
  private val fieldMap =
    Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldMap

  /**
   * Arguments are positional, so their order here must match the Request constructor; each of the
   * eleven values must be present with its exact type, or its cast throws.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    Request(
      fields[Request.CommandFields.streamUsage] as CameraAvStreamManagementTrait.StreamUsageEnum,
      fields[Request.CommandFields.videoCodec] as CameraAvStreamManagementTrait.VideoCodecEnum,
      fields[Request.CommandFields.minFrameRate] as UShort,
      fields[Request.CommandFields.maxFrameRate] as UShort,
      fields[Request.CommandFields.minResolution] as CameraAvStreamManagementTrait.VideoResolutionStruct,
      fields[Request.CommandFields.maxResolution] as CameraAvStreamManagementTrait.VideoResolutionStruct,
      fields[Request.CommandFields.minBitRate] as UInt,
      fields[Request.CommandFields.maxBitRate] as UInt,
      fields[Request.CommandFields.keyFrameInterval] as UShort,
      fields[Request.CommandFields.watermarkEnabled] as OptionalValue<Boolean>,
      fields[Request.CommandFields.osdEnabled] as OptionalValue<Boolean>,
    )
}
