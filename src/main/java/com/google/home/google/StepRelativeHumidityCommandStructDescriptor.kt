/*
 * Describes the request struct of the step-relative-humidity command. The fields map is derived
 * from the request's CommandFields entries. toStruct reads the three values from a Field-keyed
 * map, casts each to its declared type and builds a StepRelativeHumidityCommand.Request, which it
 * returns as a ClusterStruct.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal class StepRelativeHumidityCommandStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    RelativeHumidityControlTrait.StepRelativeHumidityCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing entry yields null, and casting null to the non-null UInt throws, so all three
    // fields must be present in the map.
    val relativeHumidityPercent =
      fields[
          RelativeHumidityControlTrait.StepRelativeHumidityCommand.Request.CommandFields
            .relativeHumidityPercent]
        as UInt
    val relativeHumidityWeight =
      fields[
          RelativeHumidityControlTrait.StepRelativeHumidityCommand.Request.CommandFields
            .relativeHumidityWeight]
        as UInt
    val stepMode =
      fields[
          RelativeHumidityControlTrait.StepRelativeHumidityCommand.Request.CommandFields.stepMode]
        as RelativeHumidityControlTrait.StepMode
    // Values pass through unchanged; no range or consistency check between percent, weight and
    // stepMode happens here.
    return RelativeHumidityControlTrait.StepRelativeHumidityCommand.Request(
      relativeHumidityPercent = relativeHumidityPercent,
      relativeHumidityWeight = relativeHumidityWeight,
      stepMode = stepMode,
    )
  }
}
