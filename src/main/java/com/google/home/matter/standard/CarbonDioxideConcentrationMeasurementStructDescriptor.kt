/*
 * Turns a generic field-to-value map into a typed carbon dioxide measurement attribute struct. The
 * fields property indexes the cluster's Attribute entries by UInt via toDescriptorMap. toStruct
 * reads one value per attribute, casts it to the expected Kotlin type and passes all sixteen
 * values positionally to AttributesImpl. Measurement values are optional, while the command lists,
 * attribute list, feature map and revision are required.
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
public class CarbonDioxideConcentrationMeasurementStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    CarbonDioxideConcentrationMeasurement.Attribute.entries.toDescriptorMap()

  /**
   * Marked experimental, so callers must opt in to HomeExperimentalApi.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing key or a null value gives null for these nullable casts, while a value of another
    // type throws ClassCastException.
    val measuredValue = fields[CarbonDioxideConcentrationMeasurement.Attribute.measuredValue] as Float?
    val minMeasuredValue = fields[CarbonDioxideConcentrationMeasurement.Attribute.minMeasuredValue] as Float?
    val maxMeasuredValue = fields[CarbonDioxideConcentrationMeasurement.Attribute.maxMeasuredValue] as Float?
    val peakMeasuredValue = fields[CarbonDioxideConcentrationMeasurement.Attribute.peakMeasuredValue] as Float?
    val peakMeasuredValueWindow = fields[CarbonDioxideConcentrationMeasurement.Attribute.peakMeasuredValueWindow] as UInt?
    val averageMeasuredValue = fields[CarbonDioxideConcentrationMeasurement.Attribute.averageMeasuredValue] as Float?
    val averageMeasuredValueWindow = fields[CarbonDioxideConcentrationMeasurement.Attribute.averageMeasuredValueWindow] as UInt?
    val uncertainty = fields[CarbonDioxideConcentrationMeasurement.Attribute.uncertainty] as Float?
    val measurementUnit = fields[CarbonDioxideConcentrationMeasurement.Attribute.measurementUnit] as CarbonDioxideConcentrationMeasurementTrait.MeasurementUnitEnum?
    val measurementMedium = fields[CarbonDioxideConcentrationMeasurement.Attribute.measurementMedium] as CarbonDioxideConcentrationMeasurementTrait.MeasurementMediumEnum?
    val levelValue = fields[CarbonDioxideConcentrationMeasurement.Attribute.levelValue] as CarbonDioxideConcentrationMeasurementTrait.LevelValueEnum?
    val generatedCommandList = fields[CarbonDioxideConcentrationMeasurement.Attribute.generatedCommandList] as List<UInt>
    // These casts are to non-null types, so a missing or null entry throws instead of producing
    // null; the List element type is erased and is not checked here.
    val acceptedCommandList = fields[CarbonDioxideConcentrationMeasurement.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[CarbonDioxideConcentrationMeasurement.Attribute.attributeList] as List<UInt>
    val featureMap = fields[CarbonDioxideConcentrationMeasurement.Attribute.featureMap] as CarbonDioxideConcentrationMeasurementTrait.Feature
    val clusterRevision = fields[CarbonDioxideConcentrationMeasurement.Attribute.clusterRevision] as UShort

    // Arguments are positional, so their order must stay aligned with the AttributesImpl
    // constructor; two swapped Float or UInt values would still compile and would land in the
    // wrong slot.
    return CarbonDioxideConcentrationMeasurementTrait.AttributesImpl(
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
