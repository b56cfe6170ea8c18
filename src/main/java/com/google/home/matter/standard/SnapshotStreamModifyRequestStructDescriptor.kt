/*
 * Rebuilds a snapshot stream modify request from a generic field map, using the request's field
 * entries, indexed once by UInt key, as this descriptor's field list.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.Request
import com.google.home.toDescriptorMap

class SnapshotStreamModifyRequestStructDescriptor : StructDescriptor {
  private val fieldMap =
    Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldMap

  /**
   * The stream id must be a UShort, and both flags must arrive as OptionalValue objects; a null or
   * mistyped entry throws.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    Request(
      fields[Request.CommandFields.snapshotStreamId] as UShort,
      fields[Request.CommandFields.watermarkEnabled] as OptionalValue<Boolean>,
      fields[Request.CommandFields.osdEnabled] as OptionalValue<Boolean>,
    )
}
