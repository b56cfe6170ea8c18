/*
 * Builds a ViewSceneCommand request struct from a generic field map, using the request's field
 * enum entries as the descriptor table.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class ViewSceneRequestDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.ViewSceneCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * Only group and scene are read. Both casts are to non-null types, so each entry must be present
   * with exactly these types.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.ViewSceneCommand.Request(
      fields[ScenesManagementTrait.ViewSceneCommand.Request.CommandFields.groupId] as UShort,
      fields[ScenesManagementTrait.ViewSceneCommand.Request.CommandFields.sceneId] as UByte,
    )
}
