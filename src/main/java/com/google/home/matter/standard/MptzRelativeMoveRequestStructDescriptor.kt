/*
 * Converts a generic field map into an MptzRelativeMoveCommand request, reading pan, tilt and zoom
 * deltas that are each optional. The fields map comes from the request's CommandFields entries,
 * and toStruct looks up each value by the same enum constant to fill the constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import kotlin.UInt

private object MptzRelativeMoveRequestStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each value must already be an OptionalValue. A key that is missing or mapped to null makes
    // its cast throw, because the cast target is non-nullable.
    return CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request(
      panDelta =
        fields[
                CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request
                  .CommandFields
                  .panDelta
              ]
              as OptionalValue<Short>,
      tiltDelta =
        fields[
                CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request
                  .CommandFields
                  .tiltDelta
              ]
              as OptionalValue<Short>,
      zoomDelta =
        fields[
                CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request
                  .CommandFields
                  .zoomDelta
              ]
              as OptionalValue<Byte>,
    )
  }
}
