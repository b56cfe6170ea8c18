/*
 * Maps the AirQuality attribute entries to field descriptors keyed by UInt, and turns a map of
 * decoded field values back into an attributes struct.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/** Describes the AirQuality attributes and builds an attribute struct from a field map. */
internal class AirQualityStructDescriptor : StructDescriptor {

  /**
   * Built once per descriptor instance from every AirQuality.Attribute entry.
   */
  override val fields: Map<UInt, Field> = AirQuality.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each value is cast to its declared type. Only airQuality may be absent or null; a missing
    // entry for any other field makes its non-null cast throw.
    return AirQualityTrait.AttributesImpl(
      airQuality = fields[AirQuality.Attribute.airQuality] as AirQualityTrait.AirQualityEnum?,
      generatedCommandList = fields[AirQuality.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[AirQuality.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[AirQuality.Attribute.attributeList] as List<UInt>,
      featureMap = fields[AirQuality.Attribute.featureMap] as AirQualityTrait.Feature,
      clusterRevision = fields[AirQuality.Attribute.clusterRevision] as UShort,
    )
  }
}
