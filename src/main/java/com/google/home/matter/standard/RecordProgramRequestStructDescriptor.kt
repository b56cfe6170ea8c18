/*
 * Builds a ChannelTrait record-program request from a Field-to-value map and exposes a field table
 * created once from the request's CommandFields entries. Its four fields and their order match the
 * cancel request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal class RecordProgramRequestStructDescriptor :
  StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    ChannelTrait.RecordProgramCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ChannelTrait.RecordProgramCommand.Request(
      fields[ChannelTrait.RecordProgramCommand.Request.CommandFields.programIdentifier]
        as String,
      fields[ChannelTrait.RecordProgramCommand.Request.CommandFields.shouldRecordSeries]
        as Boolean,
      fields[ChannelTrait.RecordProgramCommand.Request.CommandFields.externalIdList]
        as List<ChannelTrait.AdditionalInfoStruct>,
      fields[ChannelTrait.RecordProgramCommand.Request.CommandFields.data]
        as ByteArray,
    )
}
