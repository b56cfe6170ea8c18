/*
 * Builds the illuminance measurement attribute struct from a map of values keyed by Field. The
 * fields property gives the trait's attribute entries, and toStruct takes each attribute out of
 * the map, casts it to its expected type and passes the values in declaration order to
 * AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class IlluminanceMeasurementAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = IlluminanceMeasurement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first five values are cast to nullable types, so a missing key yields null. The command
    // lists, attribute list, feature map and revision are cast to non-null types, so a missing key
    // for any of them throws at its cast.
    val measuredValue = fields[IlluminanceMeasurement.Attribute.measuredValue] as UShort?
    val minMeasuredValue = fields[IlluminanceMeasurement.Attribute.minMeasuredValue] as UShort?
    val maxMeasuredValue = fields[IlluminanceMeasurement.Attribute.maxMeasuredValue] as UShort?
    val tolerance = fields[IlluminanceMeasurement.Attribute.tolerance] as UShort?
    val lightSensorType =
      fields[IlluminanceMeasurement.Attribute.lightSensorType]
        as IlluminanceMeasurementTrait.LightSensorTypeEnum?
    val generatedCommandList = fields[IlluminanceMeasurement.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[IlluminanceMeasurement.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[IlluminanceMeasurement.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[IlluminanceMeasurement.Attribute.featureMap] as IlluminanceMeasurementTrait.Feature
    val clusterRevision = fields[IlluminanceMeasurement.Attribute.clusterRevision] as UShort
    // Arguments are positional and several share the UShort type, so swapping any two of the
    // measured, minimum, maximum or tolerance values would still compile but would store them in
    // the wrong slots.
    return IlluminanceMeasurementTrait.AttributesImpl(
      measuredValue,
      minMeasuredValue,
      maxMeasuredValue,
      tolerance,
      lightSensorType,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
