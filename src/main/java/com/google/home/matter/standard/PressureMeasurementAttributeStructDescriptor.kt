/*
 * Rebuilds a PressureMeasurement attribute struct from a field map. The fields property registers
 * every PressureMeasurement.Attribute entry by UInt key, and toStruct casts each value back into
 * PressureMeasurementTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class PressureMeasurementAttributeStructDescriptor : StructDescriptor {
  public override val fields: Map<UInt, Field> =
    PressureMeasurement.Attribute.entries.toDescriptorMap()

  /**
   * Generic list casts only check that the value is a List, not the types of its elements.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Missing keys yield null, which the nullable casts for the measured, scaled, tolerance and
    // scale values accept. The command lists, attributeList, featureMap and clusterRevision use
    // non-null casts, so a missing or mistyped entry there throws.
    return PressureMeasurementTrait.AttributesImpl(
      measuredValue =
        fields[PressureMeasurement.Attribute.measuredValue] as Short?,
      minMeasuredValue =
        fields[PressureMeasurement.Attribute.minMeasuredValue] as Short?,
      maxMeasuredValue =
        fields[PressureMeasurement.Attribute.maxMeasuredValue] as Short?,
      tolerance =
        fields[PressureMeasurement.Attribute.tolerance] as UShort?,
      scaledValue =
        fields[PressureMeasurement.Attribute.scaledValue] as Short?,
      minScaledValue =
        fields[PressureMeasurement.Attribute.minScaledValue] as Short?,
      maxScaledValue =
        fields[PressureMeasurement.Attribute.maxScaledValue] as Short?,
      scaledTolerance =
        fields[PressureMeasurement.Attribute.scaledTolerance] as UShort?,
      scale =
        fields[PressureMeasurement.Attribute.scale] as Byte?,
      generatedCommandList =
        fields[PressureMeasurement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[PressureMeasurement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList =
        fields[PressureMeasurement.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[PressureMeasurement.Attribute.featureMap] as PressureMeasurementTrait.Feature,
      clusterRevision =
        fields[PressureMeasurement.Attribute.clusterRevision] as UShort,
    )
  }
}
