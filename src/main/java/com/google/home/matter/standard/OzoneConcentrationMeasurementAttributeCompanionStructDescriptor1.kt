/*
 * Rebuilds the ozone concentration attribute set from a generic map of Field to value, with the
 * UInt-keyed descriptor map built over every Attribute entry. Each attribute is looked up by its
 * own Field and cast to the type AttributesImpl expects, so a present value of the wrong type
 * fails the cast.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

@OptIn(HomeExperimentalApi::class)
internal object OzoneConcentrationMeasurementAttributeCompanionStructDescriptor1 : StructDescriptor {
  override val fields: Map<UInt, Field> =
    OzoneConcentrationMeasurement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Measurement values, windows, unit, medium and level use nullable casts, so an absent entry
    // becomes null. The two command lists, attributeList, featureMap and clusterRevision are cast
    // as non-null. For example, a map lacking uncertainty yields uncertainty = null, while one
    // lacking clusterRevision throws.
    return OzoneConcentrationMeasurementTrait.AttributesImpl(

        measuredValue = fields[OzoneConcentrationMeasurement.Attribute.measuredValue] as Float?,

        minMeasuredValue = fields[OzoneConcentrationMeasurement.Attribute.minMeasuredValue] as Float?,

        maxMeasuredValue = fields[OzoneConcentrationMeasurement.Attribute.maxMeasuredValue] as Float?,

        peakMeasuredValue = fields[OzoneConcentrationMeasurement.Attribute.peakMeasuredValue] as Float?,

        peakMeasuredValueWindow = fields[OzoneConcentrationMeasurement.Attribute.peakMeasuredValueWindow] as UInt?,

        averageMeasuredValue = fields[OzoneConcentrationMeasurement.Attribute.averageMeasuredValue] as Float?,

        averageMeasuredValueWindow = fields[OzoneConcentrationMeasurement.Attribute.averageMeasuredValueWindow] as UInt?,

        uncertainty = fields[OzoneConcentrationMeasurement.Attribute.uncertainty] as Float?,

        measurementUnit = fields[OzoneConcentrationMeasurement.Attribute.measurementUnit] as OzoneConcentrationMeasurementTrait.MeasurementUnitEnum?,

        measurementMedium = fields[OzoneConcentrationMeasurement.Attribute.measurementMedium] as OzoneConcentrationMeasurementTrait.MeasurementMediumEnum?,

        levelValue = fields[OzoneConcentrationMeasurement.Attribute.levelValue] as OzoneConcentrationMeasurementTrait.LevelValueEnum?,

        generatedCommandList = fields[OzoneConcentrationMeasurement.Attribute.generatedCommandList] as List<UInt>,

        acceptedCommandList = fields[OzoneConcentrationMeasurement.Attribute.acceptedCommandList] as List<UInt>,

        attributeList = fields[OzoneConcentrationMeasurement.Attribute.attributeList] as List<UInt>,

        featureMap = fields[OzoneConcentrationMeasurement.Attribute.featureMap] as OzoneConcentrationMeasurementTrait.Feature,

        clusterRevision = fields[OzoneConcentrationMeasurement.Attribute.clusterRevision] as UShort,

        )
  }
}
