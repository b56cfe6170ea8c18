/*
 * Rebuilds a DptzRelativeMoveCommand request from a generic map of fields. The descriptor exposes
 * the request's field enum as a UInt-keyed map. toStruct reads each value back out of a
 * Field-to-value map and casts it to the type the constructor expects. videoStreamId is required,
 * while the three deltas arrive wrapped in OptionalValue.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

private object DptzRelativeMoveRequestStructDescriptor : StructDescriptor {
  /**
   * Built once, when the object is first used, from every entry of the request's CommandFields
   * enum.
   */
  override val fields: Map<UInt, Field> =
    CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing or null videoStreamId makes the UShort cast throw. The OptionalValue casts check
    // only the wrapper type at runtime, not the Short or Byte inside it.
    return CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request(
      videoStreamId =
        fields[
            CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.CommandFields
              .videoStreamId,
          ]
          as UShort,
      deltaX =
        fields[
                CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request
                  .CommandFields
                  .deltaX
              ]
              as OptionalValue<Short>,
      deltaY =
        fields[
                CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request
                  .CommandFields
                  .deltaY
              ]
              as OptionalValue<Short>,
      zoomDelta =
        fields[
                CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request
                  .CommandFields
                  .zoomDelta
              ]
              as OptionalValue<Byte>,
    )
  }
}
