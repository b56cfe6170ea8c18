/*
 * Builds a typed carbon monoxide measurement attribute struct from a map keyed by Field, with the
 * same shape as the carbon dioxide descriptor but using this cluster's own Attribute and enum
 * types. fields exposes the Attribute entries keyed by UInt. toStruct pulls out each entry, casts
 * it and hands the sixteen values in declaration order to AttributesImpl. Nothing is validated
 * beyond the casts.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * {@inheritDoc}
 *
 * Matter specific implementation of [StructDescriptor].
 */
public class CarbonMonoxideConcentrationMeasurementStructDescriptor : StructDescriptor {
  /**
   * Computed once when the descriptor is constructed, from the full list of Attribute entries.
   */
  override val fields: Map<UInt, Field> =
    CarbonMonoxideConcentrationMeasurement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // These eleven values are optional and each cast accepts null, so a map holding only the five
    // required keys still yields a struct with all of these left null.
    val measuredValue = fields[CarbonMonoxideConcentrationMeasurement.Attribute.measuredValue] as Float?
    val minMeasuredValue = fields[CarbonMonoxideConcentrationMeasurement.Attribute.minMeasuredValue] as Float?
    val maxMeasuredValue = fields[CarbonMonoxideConcentrationMeasurement.Attribute.maxMeasuredValue] as Float?
    val peakMeasuredValue = fields[CarbonMonoxideConcentrationMeasurement.Attribute.peakMeasuredValue] as Float?
    val peakMeasuredValueWindow = fields[CarbonMonoxideConcentrationMeasurement.Attribute.peakMeasuredValueWindow] as UInt?
    val averageMeasuredValue = fields[CarbonMonoxideConcentrationMeasurement.Attribute.averageMeasuredValue] as Float?
    val averageMeasuredValueWindow = fields[CarbonMonoxideConcentrationMeasurement.Attribute.averageMeasuredValueWindow] as UInt?
    val uncertainty = fields[CarbonMonoxideConcentrationMeasurement.Attribute.uncertainty] as Float?
    val measurementUnit = fields[CarbonMonoxideConcentrationMeasurement.Attribute.measurementUnit] as CarbonMonoxideConcentrationMeasurementTrait.MeasurementUnitEnum?
    val measurementMedium = fields[CarbonMonoxideConcentrationMeasurement.Attribute.measurementMedium] as CarbonMonoxideConcentrationMeasurementTrait.MeasurementMediumEnum?
    val levelValue = fields[CarbonMonoxideConcentrationMeasurement.Attribute.levelValue] as CarbonMonoxideConcentrationMeasurementTrait.LevelValueEnum?
    val generatedCommandList = fields[CarbonMonoxideConcentrationMeasurement.Attribute.generatedCommandList] as List<UInt>
    // Required values: unlike the fields above, a null here fails the cast, so toStruct throws
    // before any struct is built.
    val acceptedCommandList = fields[CarbonMonoxideConcentrationMeasurement.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[CarbonMonoxideConcentrationMeasurement.Attribute.attributeList] as List<UInt>
    val featureMap = fields[CarbonMonoxideConcentrationMeasurement.Attribute.featureMap] as CarbonMonoxideConcentrationMeasurementTrait.Feature
    // The cast needs a boxed UShort in the map; an Int holding the same number fails with
    // ClassCastException.
    val clusterRevision = fields[CarbonMonoxideConcentrationMeasurement.Attribute.clusterRevision] as UShort

    // No range or consistency check runs here; for example, a minMeasuredValue of 50.0 with a
    // maxMeasuredValue of 10.0 passes straight through.
    return CarbonMonoxideConcentrationMeasurementTrait.AttributesImpl(
      measuredValue,
      minMeasuredValue,
      maxMeasuredValue,
      peakMeasuredValue,
      peakMeasuredValueWindow,
      averageMeasuredValue,
      averageMeasuredValueWindow,
      uncertainty,
      measurementUnit,
      measurementMedium,
      levelValue,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision
    )
  }
}
