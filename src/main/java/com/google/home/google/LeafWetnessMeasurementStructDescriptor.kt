/*
 * Rebuilds leaf wetness measurement attributes from a generic field map. fields holds the
 * Attribute entries keyed by UInt, and toStruct looks up each Attribute key, casts its value and
 * passes it to AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.toDescriptorMap
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.LeafWetnessMeasurement.Attribute
import com.google.home.google.LeafWetnessMeasurementTrait.Feature

internal class LeafWetnessMeasurementStructDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> = Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The four measurement values use nullable casts, so a missing or null entry simply becomes
    // null.
    val measuredValue = fields[Attribute.measuredValue] as UInt?
    val minMeasuredValue = fields[Attribute.minMeasuredValue] as UInt?
    val maxMeasuredValue = fields[Attribute.maxMeasuredValue] as UInt?
    val tolerance = fields[Attribute.tolerance] as UInt?
    val generatedCommandList = fields[Attribute.generatedCommandList] as List<UInt>
    // The list, feature map and revision casts are non-nullable, so a missing or null entry makes
    // toStruct throw, and the list element type UInt is not checked by the cast.
    val acceptedCommandList = fields[Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Attribute.attributeList] as List<UInt>
    val featureMap = fields[Attribute.featureMap] as Feature
    val clusterRevision = fields[Attribute.clusterRevision] as UShort

    return LeafWetnessMeasurementTrait.AttributesImpl(
      measuredValue = measuredValue,
      minMeasuredValue = minMeasuredValue,
      maxMeasuredValue = maxMeasuredValue,
      tolerance = tolerance,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
