/*
 * Rebuilds a LeaveGroup request from field values, using a field lookup built once per instance
 * from the request's CommandFields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

class LeaveGroupRequestStructDescriptor : StructDescriptor {

  private val fieldDescriptors: Map<UInt, Field> =
    GroupcastTrait.LeaveGroupCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only groupId is required. endpoints is optional, so the map must carry an OptionalValue
    // wrapping the list, and a null entry fails its cast.
    return GroupcastTrait.LeaveGroupCommand.Request(
      groupId =
        fields[GroupcastTrait.LeaveGroupCommand.Request.CommandFields.groupId] as UShort,
      endpoints =
        fields[GroupcastTrait.LeaveGroupCommand.Request.CommandFields.endpoints] as
          OptionalValue<List<UShort>>,
    )
  }
}
