/*
 * Converts raw PM1 concentration attribute data into a typed attributes struct. The UInt-keyed
 * field table is built from every Attribute entry when an instance is created, and fields hands
 * that same table out. toStruct does the reverse lookup: it reads each attribute from a
 * Field-keyed map and casts it to the matching constructor parameter of the attributes
 * implementation.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Struct descriptor for the [Pm1ConcentrationMeasurement.Attribute] fields. */
internal class Pm1ConcentrationMeasurementStructDescriptor : StructDescriptor {
  /**
   * Built once per instance, so every read of fields returns this one map instead of rebuilding
   * it.
   */
  private val descriptorMap: Map<UInt, Field> =
    Pm1ConcentrationMeasurement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * A missing key yields null, which the nullable casts for measurement values, windows, unit,
   * medium and level accept. The command lists, attributeList, featureMap and clusterRevision are
   * cast to non-null types, so a missing or null entry there throws. A value of the wrong type
   * throws ClassCastException, but the element type of List<UInt> is not checked at runtime
   * because of erasure.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    Pm1ConcentrationMeasurementTrait.AttributesImpl(
      measuredValue = fields[Pm1ConcentrationMeasurement.Attribute.measuredValue] as Float?,
      minMeasuredValue = fields[Pm1ConcentrationMeasurement.Attribute.minMeasuredValue] as Float?,
      maxMeasuredValue = fields[Pm1ConcentrationMeasurement.Attribute.maxMeasuredValue] as Float?,
      peakMeasuredValue = fields[Pm1ConcentrationMeasurement.Attribute.peakMeasuredValue] as Float?,
      peakMeasuredValueWindow =
        fields[Pm1ConcentrationMeasurement.Attribute.peakMeasuredValueWindow] as UInt?,
      averageMeasuredValue =
        fields[Pm1ConcentrationMeasurement.Attribute.averageMeasuredValue] as Float?,
      averageMeasuredValueWindow =
        fields[Pm1ConcentrationMeasurement.Attribute.averageMeasuredValueWindow] as UInt?,
      uncertainty = fields[Pm1ConcentrationMeasurement.Attribute.uncertainty] as Float?,
      measurementUnit =
        fields[Pm1ConcentrationMeasurement.Attribute.measurementUnit]
          as Pm1ConcentrationMeasurementTrait.MeasurementUnitEnum?,
      measurementMedium =
        fields[Pm1ConcentrationMeasurement.Attribute.measurementMedium]
          as Pm1ConcentrationMeasurementTrait.MeasurementMediumEnum?,
      levelValue =
        fields[Pm1ConcentrationMeasurement.Attribute.levelValue]
          as Pm1ConcentrationMeasurementTrait.LevelValueEnum?,
      generatedCommandList =
        fields[Pm1ConcentrationMeasurement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[Pm1ConcentrationMeasurement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Pm1ConcentrationMeasurement.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[Pm1ConcentrationMeasurement.Attribute.featureMap]
          as Pm1ConcentrationMeasurementTrait.Feature,
      clusterRevision = fields[Pm1ConcentrationMeasurement.Attribute.clusterRevision] as UShort,
    )
}
