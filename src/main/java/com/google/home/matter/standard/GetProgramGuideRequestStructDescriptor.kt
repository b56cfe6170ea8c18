/*
 * Converts a field map into a program-guide request in which every field is optional, using a
 * field table built once from the request's CommandFields entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

internal class GetProgramGuideRequestStructDescriptor :
  StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    ChannelTrait.GetProgramGuideCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ChannelTrait.GetProgramGuideCommand.Request(
      fields[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.startTime]
        as OptionalValue<UInt>,
      fields[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.endTime]
        as OptionalValue<UInt>,
      fields[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.channelList]
        as OptionalValue<List<ChannelTrait.ChannelInfoStruct>>,
      fields[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.pageToken]
        as OptionalValue<ChannelTrait.PageTokenStruct>,
      fields[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.recordingFlag]
        as OptionalValue<ChannelTrait.RecordingFlagBitmap>,
      fields[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.externalIdList]
        as OptionalValue<List<ChannelTrait.AdditionalInfoStruct>>,
      fields[ChannelTrait.GetProgramGuideCommand.Request.CommandFields.data]
        as OptionalValue<ByteArray>,
    )
}
