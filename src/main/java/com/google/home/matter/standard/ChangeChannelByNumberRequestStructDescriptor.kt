/*
 * Rebuilds a change-channel-by-number request from a Field-to-value map, using a field table
 * derived once from that request's CommandFields entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal class ChangeChannelByNumberRequestStructDescriptor :
  StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    ChannelTrait.ChangeChannelByNumberCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ChannelTrait.ChangeChannelByNumberCommand.Request(
      fields[ChannelTrait.ChangeChannelByNumberCommand.Request.CommandFields.majorNumber]
        as UShort,
      fields[ChannelTrait.ChangeChannelByNumberCommand.Request.CommandFields.minorNumber]
        as UShort,
    )
}
