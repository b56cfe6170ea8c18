/*
 * Builds an AddSceneCommand request struct from a generic map of fields to values, using the
 * command's field enum entries as the descriptor table.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class AddSceneRequestDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.AddSceneCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * The arguments are positional, so their order must match the Request constructor. A missing or
   * null entry for any of these non-null types makes its cast throw. The list cast checks only
   * List and not the element type, which is why the unchecked-cast warning is suppressed.
   */
  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.AddSceneCommand.Request(
      fields[ScenesManagementTrait.AddSceneCommand.Request.CommandFields.groupId] as UShort,
      fields[ScenesManagementTrait.AddSceneCommand.Request.CommandFields.sceneId] as UByte,
      fields[ScenesManagementTrait.AddSceneCommand.Request.CommandFields.transitionTime] as UInt,
      fields[ScenesManagementTrait.AddSceneCommand.Request.CommandFields.sceneName] as String,
      fields[ScenesManagementTrait.AddSceneCommand.Request.CommandFields.extensionFieldSetStructs]
        as List<ScenesManagementTrait.ExtensionFieldSetStruct>,
    )
}
