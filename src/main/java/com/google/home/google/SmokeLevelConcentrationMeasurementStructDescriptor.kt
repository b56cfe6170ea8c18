/*
 * Turns a map of field values read for the smoke level concentration measurement trait into a
 * typed attributes struct. The field table it exposes comes from the trait's attribute enum
 * entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** A struct descriptor for [SmokeLevelConcentrationMeasurementTrait.Attributes] */
class SmokeLevelConcentrationMeasurementStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor from every attribute entry, so each read of fields returns this same
   * map.
   */
  private val descriptorMap =
    SmokeLevelConcentrationMeasurement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Measurement unit, measured value and level value are cast as nullable, so an absent key yields
   * null. The command lists, attribute list, feature map and cluster revision are cast as
   * non-null, so each must be present with the right type or the cast throws. The list casts check
   * only the List type, not the UInt elements.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    SmokeLevelConcentrationMeasurementTrait.AttributesImpl(
      measurementUnit =
        fields[SmokeLevelConcentrationMeasurement.Attribute.measurementUnit]
          as SmokeLevelConcentrationMeasurementTrait.MeasurementUnit?,
      measuredValue = fields[SmokeLevelConcentrationMeasurement.Attribute.measuredValue] as Int?,
      levelValue =
        fields[SmokeLevelConcentrationMeasurement.Attribute.levelValue]
          as SmokeLevelConcentrationMeasurementTrait.ConcentrationLevel?,
      generatedCommandList =
        fields[SmokeLevelConcentrationMeasurement.Attribute.generatedCommandList]
          as List<@JvmSuppressWildcards UInt>,
      acceptedCommandList =
        fields[SmokeLevelConcentrationMeasurement.Attribute.acceptedCommandList]
          as List<@JvmSuppressWildcards UInt>,
      attributeList =
        fields[SmokeLevelConcentrationMeasurement.Attribute.attributeList]
          as List<@JvmSuppressWildcards UInt>,
      featureMap =
        fields[SmokeLevelConcentrationMeasurement.Attribute.featureMap]
          as SmokeLevelConcentrationMeasurementTrait.Feature,
      clusterRevision =
        fields[SmokeLevelConcentrationMeasurement.Attribute.clusterRevision] as UShort,
    )
}
