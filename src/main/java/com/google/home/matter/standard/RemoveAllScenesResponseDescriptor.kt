/*
 * Rebuilds a RemoveAllScenesCommand response struct from a generic field map, keyed by the
 * response's field enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class RemoveAllScenesResponseDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.RemoveAllScenesCommand.Response.CommandFields.entries.toDescriptorMap()

  /**
   * Only status and groupId are read. Both casts are to non-null types, so the map must contain
   * each of them with exactly these unsigned types.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.RemoveAllScenesCommand.Response(
      fields[ScenesManagementTrait.RemoveAllScenesCommand.Response.CommandFields.status] as UByte,
      fields[ScenesManagementTrait.RemoveAllScenesCommand.Response.CommandFields.groupId]
        as UShort,
    )
}
