/*
 * Builds a RemoveSceneCommand request struct from a generic field map, using the request's field
 * enum entries as the descriptor table.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class RemoveSceneRequestDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.RemoveSceneCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * Group and scene are passed by position. A missing entry or a wrong numeric type makes the cast
   * throw.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.RemoveSceneCommand.Request(
      fields[ScenesManagementTrait.RemoveSceneCommand.Request.CommandFields.groupId] as UShort,
      fields[ScenesManagementTrait.RemoveSceneCommand.Request.CommandFields.sceneId] as UByte,
    )
}
