/*
 * Rebuilds an MptzSetPositionCommand request from a generic field map. Absolute pan and tilt come
 * back as OptionalValue of Short and zoom as OptionalValue of UByte. fields is computed once from
 * the CommandFields enum, and toStruct looks up each value by its enum constant.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import kotlin.UInt

private object MptzSetPositionRequestStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The casts are unchecked for the inner type, so a wrong element type raises a
    // ClassCastException only where the wrapped value is later used as Short or UByte.
    return CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request(
      pan =
        fields[
                CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.CommandFields
                  .pan
              ]
              as OptionalValue<Short>,
      tilt =
        fields[
                CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.CommandFields
                  .tilt
              ]
              as OptionalValue<Short>,
      zoom =
        fields[
                CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.CommandFields
                  .zoom
              ]
              as OptionalValue<UByte>,
    )
  }
}
