/*
 * Converts between the snapshot stream allocate request and a generic field description. fieldMap
 * is built once per descriptor from the request's field entries, and toStruct feeds a
 * field-to-value map back into the Request constructor in its parameter order.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Request
import com.google.home.toDescriptorMap

class SnapshotStreamAllocateRequestStructDescriptor : StructDescriptor {
  private val fieldMap =
    Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldMap

  /**
   * A missing or mistyped value throws at its cast. The two OptionalValue entries must still be
   * present as OptionalValue objects, and because of erasure their Boolean argument is not checked
   * at runtime.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    Request(
      fields[Request.CommandFields.imageCodec] as CameraAvStreamManagementTrait.ImageCodecEnum,
      fields[Request.CommandFields.maxFrameRate] as UShort,
      fields[Request.CommandFields.minResolution] as CameraAvStreamManagementTrait.VideoResolutionStruct,
      fields[Request.CommandFields.maxResolution] as CameraAvStreamManagementTrait.VideoResolutionStruct,
      fields[Request.CommandFields.quality] as UByte,
      fields[Request.CommandFields.watermarkEnabled] as OptionalValue<Boolean>,
      fields[Request.CommandFields.osdEnabled] as OptionalValue<Boolean>,
    )
}
