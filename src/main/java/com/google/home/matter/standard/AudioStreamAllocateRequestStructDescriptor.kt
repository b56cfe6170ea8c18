/*
 * Maps the camera audio stream allocate command request to and from generic descriptor form.
 * fieldMap indexes the request's field entries by UInt key, and toStruct rebuilds a typed Request
 * from a field-to-value map.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.CameraAvStreamManagementTrait.AudioStreamAllocateCommand.Request
import com.google.home.toDescriptorMap

class AudioStreamAllocateRequestStructDescriptor : StructDescriptor {
  private val fieldMap =
    Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldMap

  /**
   * All six fields must be present with their exact types, or their casts throw; they are passed
   * by position in the Request constructor's order.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    Request(
      fields[Request.CommandFields.streamUsage] as CameraAvStreamManagementTrait.StreamUsageEnum,
      fields[Request.CommandFields.audioCodec] as CameraAvStreamManagementTrait.AudioCodecEnum,
      fields[Request.CommandFields.channelCount] as UByte,
      fields[Request.CommandFields.sampleRate] as UInt,
      fields[Request.CommandFields.bitRate] as UInt,
      fields[Request.CommandFields.bitDepth] as UByte,
    )
}
