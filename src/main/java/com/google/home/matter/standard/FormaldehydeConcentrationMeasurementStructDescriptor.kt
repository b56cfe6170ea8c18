/*
 * Maps field descriptors for the formaldehyde concentration measurement cluster onto an attribute
 * struct. The fields table is built once per instance from every Attribute entry. toStruct reads a
 * map keyed by those Field values and casts each entry to its declared type before passing all of
 * them to AttributesImpl by name.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

import kotlin.UInt
import kotlin.UShort

internal class FormaldehydeConcentrationMeasurementStructDescriptor : StructDescriptor {
  /**
   * Keys are the UInt values that toDescriptorMap produces from the Attribute entries.
   */
  override val fields: Map<UInt, Field> =
    FormaldehydeConcentrationMeasurement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Measurement attributes use nullable casts, so a missing key or a null value yields null
    // rather than an error. A value of another type, such as a Double where Float is expected,
    // throws ClassCastException.
    val measuredValue = fields[FormaldehydeConcentrationMeasurement.Attribute.measuredValue] as Float?
    val minMeasuredValue = fields[FormaldehydeConcentrationMeasurement.Attribute.minMeasuredValue] as Float?
    val maxMeasuredValue = fields[FormaldehydeConcentrationMeasurement.Attribute.maxMeasuredValue] as Float?
    val peakMeasuredValue = fields[FormaldehydeConcentrationMeasurement.Attribute.peakMeasuredValue] as Float?
    val peakMeasuredValueWindow = fields[FormaldehydeConcentrationMeasurement.Attribute.peakMeasuredValueWindow] as UInt?
    val averageMeasuredValue = fields[FormaldehydeConcentrationMeasurement.Attribute.averageMeasuredValue] as Float?
    val averageMeasuredValueWindow = fields[FormaldehydeConcentrationMeasurement.Attribute.averageMeasuredValueWindow] as UInt?
    val uncertainty = fields[FormaldehydeConcentrationMeasurement.Attribute.uncertainty] as Float?
    val measurementUnit = fields[FormaldehydeConcentrationMeasurement.Attribute.measurementUnit] as FormaldehydeConcentrationMeasurementTrait.MeasurementUnitEnum?
    val measurementMedium = fields[FormaldehydeConcentrationMeasurement.Attribute.measurementMedium] as FormaldehydeConcentrationMeasurementTrait.MeasurementMediumEnum?
    val levelValue = fields[FormaldehydeConcentrationMeasurement.Attribute.levelValue] as FormaldehydeConcentrationMeasurementTrait.LevelValueEnum?
    val generatedCommandList = fields[FormaldehydeConcentrationMeasurement.Attribute.generatedCommandList] as List<UInt>
    // From here the casts are non-null, so the cast throws if any of these five keys is missing or
    // mapped to null, and callers must always supply these attributes. The List<UInt> casts are
    // unchecked generics, so element types are not verified here.
    val acceptedCommandList = fields[FormaldehydeConcentrationMeasurement.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[FormaldehydeConcentrationMeasurement.Attribute.attributeList] as List<UInt>
    // The featureMap entry is held as feature and passed back under the featureMap parameter name.
    val feature = fields[FormaldehydeConcentrationMeasurement.Attribute.featureMap] as FormaldehydeConcentrationMeasurementTrait.Feature
    val clusterRevision = fields[FormaldehydeConcentrationMeasurement.Attribute.clusterRevision] as UShort
    return FormaldehydeConcentrationMeasurementTrait.AttributesImpl(
      measuredValue = measuredValue,
      minMeasuredValue = minMeasuredValue,
      maxMeasuredValue = maxMeasuredValue,
      peakMeasuredValue = peakMeasuredValue,
      peakMeasuredValueWindow = peakMeasuredValueWindow,
      averageMeasuredValue = averageMeasuredValue,
      averageMeasuredValueWindow = averageMeasuredValueWindow,
      uncertainty = uncertainty,
      measurementUnit = measurementUnit,
      measurementMedium = measurementMedium,
      levelValue = levelValue,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = feature,
      clusterRevision = clusterRevision,
    )
  }
}
