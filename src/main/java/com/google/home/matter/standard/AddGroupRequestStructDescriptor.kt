/*
 * Describes the AddGroup request struct, pairing its field table with a converter from decoded
 * field values back to an AddGroupCommand.Request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.GroupsTrait.AddGroupCommand
import com.google.home.matter.standard.GroupsTrait.AddGroupCommand.Request.CommandFields
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] for the AddGroup request.
 *
 */
internal class AddGroupRequestStructDescriptor : StructDescriptor {
  private val fieldMap = CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each value is read by its CommandFields key and cast to a non-null type, so an absent or
    // null entry throws instead of yielding a partial request.
    val groupId =
        fields[CommandFields.groupId] as UShort
    val groupName =
        fields[CommandFields.groupName] as String
    return AddGroupCommand.Request(
      groupId,
      groupName,
    )
  }
}
