/*
 * Describes the GetGroupMembership response struct and rebuilds a
 * GetGroupMembershipCommand.Response from decoded field values looked up by their CommandFields
 * keys.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.GroupsTrait.GetGroupMembershipCommand
import com.google.home.matter.standard.GroupsTrait.GetGroupMembershipCommand.Response.CommandFields
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] for the GetGroupMembership response.
 *
 */
internal class GetGroupMembershipResponseStructDescriptor : StructDescriptor {
  private val fieldMap = CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // capacity uses a nullable cast, so a missing entry yields null instead of throwing; groupList
    // must be present, and the cast checks only that it is a List, not its elements.
    val capacity =
        fields[CommandFields.capacity] as UByte?
    val groupList =
        fields[CommandFields.groupList] as List<UShort>
    return GetGroupMembershipCommand.Response(
      capacity,
      groupList,
    )
  }
}
