/*
 * Converts a map of decoded attribute values into ExtendedAirQualityTrait.AttributesImpl, with the
 * field table taken from ExtendedAirQuality.Attribute entries. The measurement and level
 * attributes are optional, while the command lists, attribute list, feature map and revision are
 * required.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Struct descriptor for [ExtendedAirQualityTrait.AttributesImpl]. */
class ExtendedAirQualityAttributeStructDescriptor : StructDescriptor {
  @OptIn(kotlin.ExperimentalStdlibApi::class)
  override val fields: Map<UInt, Field> = ExtendedAirQuality.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first eight casts are nullable and give null when absent. The last five are non-null and
    // throw if missing. List<UInt> casts check only that the value is a List, so wrong element
    // types fail later, on use. Arguments are positional and must follow AttributesImpl's order.
    return ExtendedAirQualityTrait.AttributesImpl(
      fields[ExtendedAirQuality.Attribute.measuredValue] as Int?,
      fields[ExtendedAirQuality.Attribute.indoorMeasuredValue] as Int?,
      fields[ExtendedAirQuality.Attribute.outdoorMeasuredValue] as Int?,
      fields[ExtendedAirQuality.Attribute.indoorAirQuality] as ExtendedAirQualityTrait.AirQualityLevel?,
      fields[ExtendedAirQuality.Attribute.outdoorAirQuality] as ExtendedAirQualityTrait.AirQualityLevel?,
      fields[ExtendedAirQuality.Attribute.minMeasuredValue] as Int?,
      fields[ExtendedAirQuality.Attribute.maxMeasuredValue] as Int?,
      fields[ExtendedAirQuality.Attribute.tolerance] as Int?,
      fields[ExtendedAirQuality.Attribute.generatedCommandList] as List<UInt>,
      fields[ExtendedAirQuality.Attribute.acceptedCommandList] as List<UInt>,
      fields[ExtendedAirQuality.Attribute.attributeList] as List<UInt>,
      fields[ExtendedAirQuality.Attribute.featureMap] as ExtendedAirQualityTrait.Feature,
      fields[ExtendedAirQuality.Attribute.clusterRevision] as UShort,
    )
  }
}
