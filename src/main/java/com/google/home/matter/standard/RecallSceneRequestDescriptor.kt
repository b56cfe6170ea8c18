/*
 * Builds a RecallSceneCommand request struct from a generic field map, with the descriptor table
 * derived from the request's field enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

private class RecallSceneRequestDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.RecallSceneCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * The transitionTime entry must hold the OptionalValue wrapper itself. A bare UInt or a null
   * there makes the cast throw. The inner UInt? type is not checked at runtime, which is why the
   * unchecked-cast warning is suppressed.
   */
  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.RecallSceneCommand.Request(
      fields[ScenesManagementTrait.RecallSceneCommand.Request.CommandFields.groupId] as UShort,
      fields[ScenesManagementTrait.RecallSceneCommand.Request.CommandFields.sceneId] as UByte,
      fields[ScenesManagementTrait.RecallSceneCommand.Request.CommandFields.transitionTime]
        as OptionalValue<UInt?>,
    )
}
