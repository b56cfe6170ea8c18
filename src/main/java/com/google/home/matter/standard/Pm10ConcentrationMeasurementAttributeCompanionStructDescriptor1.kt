/*
 * Rebuilds the PM10 concentration attribute set from a map of Field to value; the UInt-keyed
 * descriptor map comes from every Pm10ConcentrationMeasurement.Attribute entry. toStruct fetches
 * each attribute by its Field and casts it to the matching AttributesImpl parameter type, so a
 * present but mistyped value makes the cast fail.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

@OptIn(HomeExperimentalApi::class)
internal object Pm10ConcentrationMeasurementAttributeCompanionStructDescriptor1 : StructDescriptor {
  override val fields: Map<UInt, Field> =
    Pm10ConcentrationMeasurement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Optional readings such as measuredValue, peakMeasuredValueWindow or levelValue take nullable
    // casts and become null when missing. generatedCommandList, acceptedCommandList,
    // attributeList, featureMap and clusterRevision take non-null casts. A map holding only those
    // five required entries therefore builds with every reading null, while dropping featureMap
    // throws.
    return Pm10ConcentrationMeasurementTrait.AttributesImpl(

        measuredValue = fields[Pm10ConcentrationMeasurement.Attribute.measuredValue] as Float?,

        minMeasuredValue = fields[Pm10ConcentrationMeasurement.Attribute.minMeasuredValue] as Float?,

        maxMeasuredValue = fields[Pm10ConcentrationMeasurement.Attribute.maxMeasuredValue] as Float?,

        peakMeasuredValue = fields[Pm10ConcentrationMeasurement.Attribute.peakMeasuredValue] as Float?,

        peakMeasuredValueWindow = fields[Pm10ConcentrationMeasurement.Attribute.peakMeasuredValueWindow] as UInt?,

        averageMeasuredValue = fields[Pm10ConcentrationMeasurement.Attribute.averageMeasuredValue] as Float?,

        averageMeasuredValueWindow = fields[Pm10ConcentrationMeasurement.Attribute.averageMeasuredValueWindow] as UInt?,

        uncertainty = fields[Pm10ConcentrationMeasurement.Attribute.uncertainty] as Float?,

        measurementUnit = fields[Pm10ConcentrationMeasurement.Attribute.measurementUnit] as Pm10ConcentrationMeasurementTrait.MeasurementUnitEnum?,

        measurementMedium = fields[Pm10ConcentrationMeasurement.Attribute.measurementMedium] as Pm10ConcentrationMeasurementTrait.MeasurementMediumEnum?,

        levelValue = fields[Pm10ConcentrationMeasurement.Attribute.levelValue] as Pm10ConcentrationMeasurementTrait.LevelValueEnum?,

        generatedCommandList = fields[Pm10ConcentrationMeasurement.Attribute.generatedCommandList] as List<UInt>,

        acceptedCommandList = fields[Pm10ConcentrationMeasurement.Attribute.acceptedCommandList] as List<UInt>,

        attributeList = fields[Pm10ConcentrationMeasurement.Attribute.attributeList] as List<UInt>,

        featureMap = fields[Pm10ConcentrationMeasurement.Attribute.featureMap] as Pm10ConcentrationMeasurementTrait.Feature,

        clusterRevision = fields[Pm10ConcentrationMeasurement.Attribute.clusterRevision] as UShort,

        )
  }
}
