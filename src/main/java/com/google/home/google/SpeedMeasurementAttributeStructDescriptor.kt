/*
 * Describes the SpeedMeasurement attributes by tag and turns a decoded field map into an
 * attributes struct. The five measurement values (unit, measured value, minimum, maximum and
 * tolerance) are cast as nullable, so they may be missing. The five command, attribute, feature
 * and revision fields must be present.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class SpeedMeasurementAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = SpeedMeasurement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // measuredValue is cast to a signed Int, while the minimum, maximum and tolerance are cast to
    // UInt. Each value must already be boxed as that exact type, or the cast throws.
    return SpeedMeasurementTrait.AttributesImpl(
      fields[SpeedMeasurement.Attribute.measurementUnit] as SpeedMeasurementTrait.MeasurementUnit?,
      fields[SpeedMeasurement.Attribute.measuredValue] as Int?,
      fields[SpeedMeasurement.Attribute.minMeasuredValue] as UInt?,
      fields[SpeedMeasurement.Attribute.maxMeasuredValue] as UInt?,
      fields[SpeedMeasurement.Attribute.tolerance] as UInt?,
      fields[SpeedMeasurement.Attribute.generatedCommandList] as List<UInt>,
      fields[SpeedMeasurement.Attribute.acceptedCommandList] as List<UInt>,
      fields[SpeedMeasurement.Attribute.attributeList] as List<UInt>,
      fields[SpeedMeasurement.Attribute.featureMap] as SpeedMeasurementTrait.Feature,
      fields[SpeedMeasurement.Attribute.clusterRevision] as UShort,
    )
  }
}
