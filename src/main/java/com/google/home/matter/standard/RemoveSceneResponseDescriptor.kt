/*
 * Rebuilds a RemoveSceneCommand response struct from a generic field map, with the descriptor
 * table derived from the response's field enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class RemoveSceneResponseDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.RemoveSceneCommand.Response.CommandFields.entries.toDescriptorMap()

  /**
   * All three values are required, because each cast targets a non-null unsigned type. The
   * arguments follow the constructor order of status, then group, then scene.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(
    fields: Map<Field, Any?>
  ): ClusterStruct =
    ScenesManagementTrait.RemoveSceneCommand.Response(
      fields[ScenesManagementTrait.RemoveSceneCommand.Response.CommandFields.status] as UByte,
      fields[ScenesManagementTrait.RemoveSceneCommand.Response.CommandFields.groupId] as UShort,
      fields[ScenesManagementTrait.RemoveSceneCommand.Response.CommandFields.sceneId] as UByte,
    )
}
