/*
 * Rebuilds a LeaveGroup response from field values, using a field lookup built once per instance
 * from the response's CommandFields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class LeaveGroupResponseStructDescriptor : StructDescriptor {

  private val fieldDescriptors: Map<UInt, Field> =
    GroupcastTrait.LeaveGroupCommand.Response.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Unlike the request, the response casts endpoints to a plain required List, so a missing
    // entry throws rather than producing an absent value.
    return GroupcastTrait.LeaveGroupCommand.Response(
      groupId =
        fields[GroupcastTrait.LeaveGroupCommand.Response.CommandFields.groupId] as UShort,
      endpoints =
        fields[GroupcastTrait.LeaveGroupCommand.Response.CommandFields.endpoints] as
          List<UShort>,
    )
  }
}
