/*
 * Rebuilds soil measurement attributes from a field map and exposes the attribute fields keyed by
 * tag. The tag map is built once for each descriptor instance.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** [StructDescriptor] for [SoilMeasurementTrait.Attributes]. */
public class SoilMeasurementStructDescriptor : StructDescriptor {
  /**
   * Arguments follow the AttributesImpl parameter order. The two soil moisture fields may be
   * absent and then become null, but a missing or null value for any other field fails its
   * non-null cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    SoilMeasurementTrait.AttributesImpl(
      fields[SoilMeasurement.Attribute.soilMoistureMeasurementLimits]
        as SoilMeasurementTrait.MeasurementAccuracyStruct?,
      fields[SoilMeasurement.Attribute.soilMoistureMeasuredValue] as UByte?,
      fields[SoilMeasurement.Attribute.generatedCommandList] as List<UInt>,
      fields[SoilMeasurement.Attribute.acceptedCommandList] as List<UInt>,
      fields[SoilMeasurement.Attribute.attributeList] as List<UInt>,
      fields[SoilMeasurement.Attribute.featureMap] as SoilMeasurementTrait.Feature,
      fields[SoilMeasurement.Attribute.clusterRevision] as UShort,
    )

  private val fieldsByTag = SoilMeasurement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldsByTag
}
