/*
 * Builds a StoreSceneCommand request struct from a generic field map, keyed by the request's field
 * enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class StoreSceneRequestDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.StoreSceneCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * Both identifiers are required. A missing or differently typed value makes the cast throw
   * rather than defaulting.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.StoreSceneCommand.Request(
      fields[ScenesManagementTrait.StoreSceneCommand.Request.CommandFields.groupId] as UShort,
      fields[ScenesManagementTrait.StoreSceneCommand.Request.CommandFields.sceneId] as UByte,
    )
}
