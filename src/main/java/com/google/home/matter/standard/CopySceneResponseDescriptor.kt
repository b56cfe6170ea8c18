/*
 * Rebuilds a CopySceneCommand response struct from a generic field map, keyed by the response's
 * field enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class CopySceneResponseDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.CopySceneCommand.Response.CommandFields.entries.toDescriptorMap()

  /**
   * Only status and the source group and scene are read, and any other entries in the map are
   * ignored. All three casts are to non-null types, so each entry must be present.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.CopySceneCommand.Response(
      fields[ScenesManagementTrait.CopySceneCommand.Response.CommandFields.status] as UByte,
      fields[ScenesManagementTrait.CopySceneCommand.Response.CommandFields.groupIdentifierFrom]
        as UShort,
      fields[ScenesManagementTrait.CopySceneCommand.Response.CommandFields.sceneIdentifierFrom]
        as UByte,
    )
}
