/*
 * Converts raw PM2.5 concentration attribute data into a typed attributes struct, in the same way
 * as the PM1 descriptor. It keeps a UInt-keyed table of every
 * Pm25ConcentrationMeasurement.Attribute entry for lookups by number. toStruct reads each
 * attribute from a map keyed by Field and builds Pm25ConcentrationMeasurementTrait.AttributesImpl
 * from the cast values.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Struct descriptor for the [Pm25ConcentrationMeasurement.Attribute] fields. */
internal class Pm25ConcentrationMeasurementStructDescriptor : StructDescriptor {
  /**
   * Created when the descriptor is constructed and then reused, so repeated calls to fields share
   * one map.
   */
  private val descriptorMap: Map<UInt, Field> =
    Pm25ConcentrationMeasurement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Optional properties use nullable casts, so an absent key simply leaves that property null.
   * generatedCommandList, acceptedCommandList, attributeList, featureMap and clusterRevision must
   * be present and non-null, or the cast throws. A mismatched type, such as a Double where Float?
   * is expected, throws ClassCastException. List elements are not verified, because generics are
   * erased at runtime.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    Pm25ConcentrationMeasurementTrait.AttributesImpl(
      measuredValue = fields[Pm25ConcentrationMeasurement.Attribute.measuredValue] as Float?,
      minMeasuredValue = fields[Pm25ConcentrationMeasurement.Attribute.minMeasuredValue] as Float?,
      maxMeasuredValue = fields[Pm25ConcentrationMeasurement.Attribute.maxMeasuredValue] as Float?,
      peakMeasuredValue =
        fields[Pm25ConcentrationMeasurement.Attribute.peakMeasuredValue] as Float?,
      peakMeasuredValueWindow =
        fields[Pm25ConcentrationMeasurement.Attribute.peakMeasuredValueWindow] as UInt?,
      averageMeasuredValue =
        fields[Pm25ConcentrationMeasurement.Attribute.averageMeasuredValue] as Float?,
      averageMeasuredValueWindow =
        fields[Pm25ConcentrationMeasurement.Attribute.averageMeasuredValueWindow] as UInt?,
      uncertainty = fields[Pm25ConcentrationMeasurement.Attribute.uncertainty] as Float?,
      measurementUnit =
        fields[Pm25ConcentrationMeasurement.Attribute.measurementUnit]
          as Pm25ConcentrationMeasurementTrait.MeasurementUnitEnum?,
      measurementMedium =
        fields[Pm25ConcentrationMeasurement.Attribute.measurementMedium]
          as Pm25ConcentrationMeasurementTrait.MeasurementMediumEnum?,
      levelValue =
        fields[Pm25ConcentrationMeasurement.Attribute.levelValue]
          as Pm25ConcentrationMeasurementTrait.LevelValueEnum?,
      generatedCommandList =
        fields[Pm25ConcentrationMeasurement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[Pm25ConcentrationMeasurement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Pm25ConcentrationMeasurement.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[Pm25ConcentrationMeasurement.Attribute.featureMap]
          as Pm25ConcentrationMeasurementTrait.Feature,
      clusterRevision = fields[Pm25ConcentrationMeasurement.Attribute.clusterRevision] as UShort,
    )
}
