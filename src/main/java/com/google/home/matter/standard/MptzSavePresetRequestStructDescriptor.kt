/*
 * Turns a generic field map into an MptzSavePresetCommand request whose preset id is optional and
 * whose name is required. The descriptor's fields map is derived from the request's CommandFields
 * entries, and toStruct reads values back by those same enum keys.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import kotlin.UInt

private object MptzSavePresetRequestStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // name is cast straight to String, so the map must hold a non-null String under that key or
    // construction throws.
    return CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request(
      presetId =
        fields[
                CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request.CommandFields
                  .presetId
              ]
              as OptionalValue<UByte>,
      name =
        fields[
                CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request.CommandFields
                  .Name
              ]
              as String,
    )
  }
}
