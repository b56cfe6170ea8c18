/*
 * Converts a field-value map for the soil moisture measurement trait into its typed attributes
 * struct. Field lookup is served from a table built from the trait's attribute enum entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * A struct descriptor for
 * [com.google.home.google.SoilMoistureMeasurementTrait.Attributes]
 */
class SoilMoistureMeasurementStructDescriptor : StructDescriptor {
  /**
   * Created once per descriptor, so every call to the fields getter returns the same map.
   */
  private val descriptorMap = SoilMoistureMeasurement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The measured, minimum, maximum and tolerance values are optional unsigned integers and come
   * back null when absent. The command lists, attribute list, feature map and cluster revision are
   * required, so a missing key or a wrong type makes the cast throw; a map lacking
   * clusterRevision, for example, fails at that last cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    SoilMoistureMeasurementTrait.AttributesImpl(
      measuredValue = fields[SoilMoistureMeasurement.Attribute.measuredValue] as UInt?,
      minMeasuredValue = fields[SoilMoistureMeasurement.Attribute.minMeasuredValue] as UInt?,
      maxMeasuredValue = fields[SoilMoistureMeasurement.Attribute.maxMeasuredValue] as UInt?,
      tolerance = fields[SoilMoistureMeasurement.Attribute.tolerance] as UInt?,
      generatedCommandList =
        fields[SoilMoistureMeasurement.Attribute.generatedCommandList]
          as List<@JvmSuppressWildcards UInt>,
      acceptedCommandList =
        fields[SoilMoistureMeasurement.Attribute.acceptedCommandList]
          as List<@JvmSuppressWildcards UInt>,
      attributeList =
        fields[SoilMoistureMeasurement.Attribute.attributeList] as List<@JvmSuppressWildcards UInt>,
      featureMap =
        fields[SoilMoistureMeasurement.Attribute.featureMap]
          as SoilMoistureMeasurementTrait.Feature,
      clusterRevision = fields[SoilMoistureMeasurement.Attribute.clusterRevision] as UShort,
    )
}
