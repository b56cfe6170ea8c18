/*
 * Converts a generic map of the radon concentration measurement cluster's attribute values into a
 * typed attribute struct. The descriptor map is built once from the attribute entries and returned
 * through fields. toStruct reads each attribute back from a caller-supplied map by its Field key
 * and casts it to the type the struct constructor expects.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

object RadonConcentrationMeasurementAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once, when the object is first used, and keyed by each attribute's UInt id; the fields
   * getter returns this same map rather than rebuilding it.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    RadonConcentrationMeasurement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * Attributes cast to nullable types come out null when their key is absent, so a map without,
   * for example, peakMeasuredValue still yields a struct. The command lists, attributeList,
   * featureMap and clusterRevision are cast to non-null types, so a missing key for any of them
   * throws. A value of the wrong class throws ClassCastException, though the List<UInt> casts do
   * not check element types.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    RadonConcentrationMeasurementTrait.AttributesImpl(
      measuredValue =
        fields[
          RadonConcentrationMeasurement.Attribute.measuredValue
            as Field] as Float?,
      minMeasuredValue =
        fields[
          RadonConcentrationMeasurement.Attribute.minMeasuredValue
            as Field] as Float?,
      maxMeasuredValue =
        fields[
          RadonConcentrationMeasurement.Attribute.maxMeasuredValue
            as Field] as Float?,
      peakMeasuredValue =
        fields[
          RadonConcentrationMeasurement.Attribute.peakMeasuredValue
            as Field] as Float?,
      peakMeasuredValueWindow =
        fields[
          RadonConcentrationMeasurement.Attribute.peakMeasuredValueWindow
            as Field] as UInt?,
      averageMeasuredValue =
        fields[
          RadonConcentrationMeasurement.Attribute.averageMeasuredValue
            as Field] as Float?,
      averageMeasuredValueWindow =
        fields[
          RadonConcentrationMeasurement.Attribute.averageMeasuredValueWindow
            as Field] as UInt?,
      uncertainty =
        fields[
          RadonConcentrationMeasurement.Attribute.uncertainty
            as Field] as Float?,
      measurementUnit =
        fields[
          RadonConcentrationMeasurement.Attribute.measurementUnit
            as Field] as RadonConcentrationMeasurementTrait.MeasurementUnitEnum?,
      measurementMedium =
        fields[
          RadonConcentrationMeasurement.Attribute.measurementMedium
            as Field] as RadonConcentrationMeasurementTrait.MeasurementMediumEnum?,
      levelValue =
        fields[
          RadonConcentrationMeasurement.Attribute.levelValue
            as Field] as RadonConcentrationMeasurementTrait.LevelValueEnum?,
      generatedCommandList =
        fields[
          RadonConcentrationMeasurement.Attribute.generatedCommandList
            as Field] as List<UInt>,
      acceptedCommandList =
        fields[
          RadonConcentrationMeasurement.Attribute.acceptedCommandList
            as Field] as List<UInt>,
      attributeList =
        fields[
          RadonConcentrationMeasurement.Attribute.attributeList
            as Field] as List<UInt>,
      featureMap =
        fields[
          RadonConcentrationMeasurement.Attribute.featureMap
            as Field] as RadonConcentrationMeasurementTrait.Feature,
      clusterRevision =
        fields[
          RadonConcentrationMeasurement.Attribute.clusterRevision
            as Field] as UShort,
    )
}
