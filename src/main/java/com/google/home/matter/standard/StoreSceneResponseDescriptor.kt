/*
 * Rebuilds a StoreSceneCommand response struct from a generic field map, with its descriptor table
 * taken from the response's field enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class StoreSceneResponseDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.StoreSceneCommand.Response.CommandFields.entries.toDescriptorMap()

  /**
   * Status, group and scene are all cast to non-null types, so the map must carry each one. They
   * are passed in the constructor's positional order.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.StoreSceneCommand.Response(
      fields[ScenesManagementTrait.StoreSceneCommand.Response.CommandFields.status] as UByte,
      fields[ScenesManagementTrait.StoreSceneCommand.Response.CommandFields.groupId] as UShort,
      fields[ScenesManagementTrait.StoreSceneCommand.Response.CommandFields.sceneId] as UByte,
    )
}
