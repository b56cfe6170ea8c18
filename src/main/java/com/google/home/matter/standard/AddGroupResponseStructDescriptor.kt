/*
 * Describes the AddGroup response struct: the field table comes from the response's CommandFields,
 * and toStruct turns decoded values into an AddGroupCommand.Response.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.GroupsTrait.AddGroupCommand
import com.google.home.matter.standard.GroupsTrait.AddGroupCommand.Response.CommandFields
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] for the AddGroup response.
 *
 */
internal class AddGroupResponseStructDescriptor : StructDescriptor {
  /**
   * Computed once per instance from the response's CommandFields, not from the request's.
   */
  private val fieldMap = CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // status must be present as a UByte; a null or absent value makes the cast throw.
    val status =
        fields[CommandFields.status] as UByte
    val groupId =
        fields[CommandFields.groupId] as UShort
    return AddGroupCommand.Response(
      status,
      groupId,
    )
  }
}
