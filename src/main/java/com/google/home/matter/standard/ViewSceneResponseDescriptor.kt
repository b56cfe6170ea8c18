/*
 * Rebuilds a ViewSceneCommand response struct from a generic field map, with the descriptor table
 * derived from the response's field enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class ViewSceneResponseDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    ScenesManagementTrait.ViewSceneCommand.Response.CommandFields.entries.toDescriptorMap()

  /**
   * Status, group and scene are required. transitionTime, sceneName and the extension list are
   * cast to nullable types, so an absent entry yields null. The list cast does not check element
   * types, which is why the unchecked-cast warning is suppressed, and a wrong element type fails
   * only when an element is read.
   */
  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ScenesManagementTrait.ViewSceneCommand.Response(
      fields[ScenesManagementTrait.ViewSceneCommand.Response.CommandFields.status] as UByte,
      fields[ScenesManagementTrait.ViewSceneCommand.Response.CommandFields.groupId] as UShort,
      fields[ScenesManagementTrait.ViewSceneCommand.Response.CommandFields.sceneId] as UByte,
      fields[ScenesManagementTrait.ViewSceneCommand.Response.CommandFields.transitionTime]
        as UInt?,
      fields[ScenesManagementTrait.ViewSceneCommand.Response.CommandFields.sceneName] as String?,
      fields[ScenesManagementTrait.ViewSceneCommand.Response.CommandFields.extensionFieldSetStructs]
        as List<ScenesManagementTrait.ExtensionFieldSetStruct>?,
    )
}
