/*
 * Turns a generic field map into a CopySceneCommand request struct, with the descriptor table
 * built from the request's field enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class CopySceneRequestDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.CopySceneCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * The mode entry must already hold a CopyModeBitmap, not a raw number, or its cast throws. The
   * from and to identifiers are passed by position, so if the order here differs from the
   * constructor's, source and target are mixed up with no error.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.CopySceneCommand.Request(
      fields[ScenesManagementTrait.CopySceneCommand.Request.CommandFields.mode]
        as ScenesManagementTrait.CopyModeBitmap,
      fields[ScenesManagementTrait.CopySceneCommand.Request.CommandFields.groupIdentifierFrom]
        as UShort,
      fields[ScenesManagementTrait.CopySceneCommand.Request.CommandFields.sceneIdentifierFrom]
        as UByte,
      fields[ScenesManagementTrait.CopySceneCommand.Request.CommandFields.groupIdentifierTo]
        as UShort,
      fields[ScenesManagementTrait.CopySceneCommand.Request.CommandFields.sceneIdentifierTo]
        as UByte,
    )
}
