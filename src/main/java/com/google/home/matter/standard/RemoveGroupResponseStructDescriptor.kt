/*
 * Describes the RemoveGroup response struct: its field table is built from the response's
 * CommandFields, and toStruct reads status and groupId back into a RemoveGroupCommand.Response.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.GroupsTrait.RemoveGroupCommand
import com.google.home.matter.standard.GroupsTrait.RemoveGroupCommand.Response.CommandFields
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] for the RemoveGroup response.
 *
 */
internal class RemoveGroupResponseStructDescriptor : StructDescriptor {
  private val fieldMap = CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both values are cast to non-null types, so the input map must hold each field; a missing one
    // throws.
    val status =
        fields[CommandFields.status] as UByte
    val groupId =
        fields[CommandFields.groupId] as UShort
    return RemoveGroupCommand.Response(
      status,
      groupId,
    )
  }
}
