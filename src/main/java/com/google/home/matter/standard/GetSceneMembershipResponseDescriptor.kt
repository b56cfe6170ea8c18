/*
 * Converts a generic field map into a GetSceneMembershipCommand response struct, with the
 * descriptor table built from that response's field enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class GetSceneMembershipResponseDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.GetSceneMembershipCommand.Response.CommandFields.entries
      .toDescriptorMap()

  /**
   * Capacity and sceneList are cast to nullable types, so an absent entry becomes null. Status and
   * groupId must be present, or their casts throw. The List<UByte> cast is unchecked, so a wrong
   * element type fails only when an element is later read.
   */
  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(
    fields: Map<Field, Any?>
  ): ClusterStruct =
    ScenesManagementTrait.GetSceneMembershipCommand.Response(
      fields[ScenesManagementTrait.GetSceneMembershipCommand.Response.CommandFields.status]
        as UByte,
      fields[ScenesManagementTrait.GetSceneMembershipCommand.Response.CommandFields.capacity]
        as UByte?,
      fields[ScenesManagementTrait.GetSceneMembershipCommand.Response.CommandFields.groupId]
        as UShort,
      fields[ScenesManagementTrait.GetSceneMembershipCommand.Response.CommandFields.sceneList]
        as List<UByte>?,
    )
}
