/*
 * Turns a generic Field-to-value map into a ChannelTrait cancel-record-program request. It also
 * exposes the UInt-keyed field table, which is built once per descriptor from the request's
 * CommandFields entries, and toStruct reads values back by those same Field keys.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal class CancelRecordProgramRequestStructDescriptor :
  StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    ChannelTrait.CancelRecordProgramCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ChannelTrait.CancelRecordProgramCommand.Request(
      fields[ChannelTrait.CancelRecordProgramCommand.Request.CommandFields.programIdentifier]
        as String,
      fields[ChannelTrait.CancelRecordProgramCommand.Request.CommandFields.shouldRecordSeries]
        as Boolean,
      fields[ChannelTrait.CancelRecordProgramCommand.Request.CommandFields.externalIdList]
        as List<ChannelTrait.AdditionalInfoStruct>,
      fields[ChannelTrait.CancelRecordProgramCommand.Request.CommandFields.data]
        as ByteArray,
    )
}
