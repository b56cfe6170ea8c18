/*
 * Rebuilds a relative humidity attribute set from a generic map keyed by attribute fields. The
 * descriptor's field map comes from the Attribute entries, and toStruct looks each entry up and
 * casts its value into the AttributesImpl constructor. The four measurement values may be absent
 * and then pass through as null. The command lists, attribute list, feature map and cluster
 * revision are cast to non-null types, so a missing entry, or one of the wrong class, makes the
 * cast throw.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class RelativeHumidityMeasurementAttributeStructDescriptor : StructDescriptor {

  /**
   * Built from every Attribute entry, which are the same keys toStruct reads back, so fields and
   * toStruct stay aligned.
   */
  override val fields = RelativeHumidityMeasurement.Attribute.entries.toDescriptorMap()

  /**
   * Creates a [ClusterStruct] instance from a map of [Field] to value pairs.
   *
   * @param fields A map where keys are [Field] objects and values are the corresponding field values.
   * @return A [ClusterStruct] instance.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    RelativeHumidityMeasurementTrait.AttributesImpl(
      measuredValue = fields[RelativeHumidityMeasurement.Attribute.measuredValue] as UShort?,
      minMeasuredValue = fields[RelativeHumidityMeasurement.Attribute.minMeasuredValue] as UShort?,
      maxMeasuredValue = fields[RelativeHumidityMeasurement.Attribute.maxMeasuredValue] as UShort?,
      tolerance = fields[RelativeHumidityMeasurement.Attribute.tolerance] as UShort?,
      generatedCommandList =
        fields[RelativeHumidityMeasurement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[RelativeHumidityMeasurement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[RelativeHumidityMeasurement.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[RelativeHumidityMeasurement.Attribute.featureMap]
          as RelativeHumidityMeasurementTrait.Feature,
      clusterRevision = fields[RelativeHumidityMeasurement.Attribute.clusterRevision] as UShort,
    )
}
