/*
 * Rebuilds a program-guide response from a field map, with its field table built once from the
 * response's CommandFields entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal class GetProgramGuideResponseStructDescriptor :
  StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    ChannelTrait.GetProgramGuideCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ChannelTrait.GetProgramGuideCommand.Response(
      fields[ChannelTrait.GetProgramGuideCommand.Response.CommandFields.paging]
        as ChannelTrait.ChannelPagingStruct,
      fields[ChannelTrait.GetProgramGuideCommand.Response.CommandFields.programList]
        as List<ChannelTrait.ProgramStruct>,
    )
}
