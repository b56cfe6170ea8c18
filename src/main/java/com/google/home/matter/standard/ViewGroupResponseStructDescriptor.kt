/*
 * Describes the ViewGroup response struct, exposing its field table and converting a map of
 * decoded values into a ViewGroupCommand.Response with status, groupId and groupName.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.GroupsTrait.ViewGroupCommand
import com.google.home.matter.standard.GroupsTrait.ViewGroupCommand.Response.CommandFields
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] for the ViewGroup response.
 *
 */
internal class ViewGroupResponseStructDescriptor : StructDescriptor {
  /**
   * Shared by every call to the fields getter; it is not rebuilt on each read.
   */
  private val fieldMap = CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val status =
        fields[CommandFields.status] as UByte
    val groupId =
        fields[CommandFields.groupId] as UShort
    // groupName must be a non-null String; an absent entry throws here.
    val groupName =
        fields[CommandFields.groupName] as String
    return ViewGroupCommand.Response(
      status,
      groupId,
      groupName,
    )
  }
}
