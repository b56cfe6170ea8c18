/*
 * Turns a map of decoded Nitrogen Dioxide Concentration Measurement attribute values back into a
 * typed attributes object. The descriptor's field map is derived from the Attribute enum entries.
 * toStruct looks up each field by its Attribute key, casts it to that attribute's Kotlin type and
 * passes it by position to NitrogenDioxideConcentrationMeasurementTrait.AttributesImpl. Optional
 * measurement attributes may be absent, while the five global attributes at the end must be
 * present.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class NitrogenDioxideConcentrationMeasurementAttributeStructDescriptor :
  StructDescriptor {
  /**
   * Derived from all entries of the NitrogenDioxideConcentrationMeasurement Attribute enum rather
   * than listed by hand.
   */
  override val fields =
    NitrogenDioxideConcentrationMeasurement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi // StructDescriptor
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {

    // Arguments are positional, so their order must match the AttributesImpl constructor. A
    // missing key makes Map.get return null, which the nullable casts accept. The last five casts
    // are to non-null types and throw if their value is absent or null. A value of another type
    // throws ClassCastException. The List<UInt> casts check only that the value is a List, because
    // generic element types are erased at runtime.
    return NitrogenDioxideConcentrationMeasurementTrait.AttributesImpl(
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.measuredValue]
          as Float?, // measuredValue
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.minMeasuredValue]
          as Float?, // minMeasuredValue
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.maxMeasuredValue]
          as Float?, // maxMeasuredValue
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.peakMeasuredValue]
          as Float?, // peakMeasuredValue
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.peakMeasuredValueWindow]
          as UInt?, // peakMeasuredValueWindow
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.averageMeasuredValue]
          as Float?, // averageMeasuredValue
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.averageMeasuredValueWindow]
          as UInt?, // averageMeasuredValueWindow
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.uncertainty]
          as Float?, // uncertainty
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.measurementUnit]
          as NitrogenDioxideConcentrationMeasurementTrait.MeasurementUnitEnum?, // measurementUnit
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.measurementMedium]
          as NitrogenDioxideConcentrationMeasurementTrait.MeasurementMediumEnum?, // measurementMedium
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.levelValue]
          as NitrogenDioxideConcentrationMeasurementTrait.LevelValueEnum?, // levelValue
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.generatedCommandList]
          as List<UInt>, // generatedCommandList
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.acceptedCommandList]
          as List<UInt>, // acceptedCommandList
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.attributeList]
          as List<UInt>, // attributeList
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.featureMap]
          as NitrogenDioxideConcentrationMeasurementTrait.Feature, // featureMap
        fields[NitrogenDioxideConcentrationMeasurement.Attribute.clusterRevision]
          as UShort, // clusterRevision
      )
  }
}
