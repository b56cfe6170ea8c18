/*
 * Rebuilds an AddSceneCommand response struct from a generic field map, taking its descriptor
 * table from the response's field enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class AddSceneResponseDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.AddSceneCommand.Response.CommandFields.entries.toDescriptorMap()

  /**
   * Every cast here targets a non-null type, so an absent field throws instead of falling back to
   * a default. A value of another numeric type, such as an Int where a UByte is expected, throws
   * ClassCastException.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.AddSceneCommand.Response(
      fields[ScenesManagementTrait.AddSceneCommand.Response.CommandFields.status] as UByte,
      fields[ScenesManagementTrait.AddSceneCommand.Response.CommandFields.groupId] as UShort,
      fields[ScenesManagementTrait.AddSceneCommand.Response.CommandFields.sceneId] as UByte,
    )
}
