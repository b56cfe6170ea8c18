/*
 * Describes the AddGroupIfIdentifying request struct: it exposes the command's fields as a map
 * keyed by UInt and rebuilds a typed request from a map of decoded field values.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.GroupsTrait.AddGroupIfIdentifyingCommand
import com.google.home.matter.standard.GroupsTrait.AddGroupIfIdentifyingCommand.Request.CommandFields
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] for the AddGroupIfIdentifying request.
 *
 */
internal class AddGroupIfIdentifyingRequestStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor from every CommandFields entry; the getter below returns this same
   * map on every read.
   */
  private val fieldMap = CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both values are cast to non-null types, so a missing or null entry makes the cast throw
    // instead of producing a request.
    val groupId =
        fields[CommandFields.groupId] as UShort
    val groupName =
        fields[CommandFields.groupName] as String
    return AddGroupIfIdentifyingCommand.Request(
      groupId,
      groupName,
    )
  }
}
