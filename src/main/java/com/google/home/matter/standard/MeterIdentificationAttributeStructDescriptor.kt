/*
 * Rebuilds a MeterIdentification attributes object from a map keyed by Field. It exposes a lookup
 * table of the Attribute entries indexed by numeric id, and it casts each map entry to its
 * attribute type.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class MeterIdentificationAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once for each descriptor instance, so fields returns the same map object on every read.
   */
  private val fieldMap = MeterIdentification.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing key reads as null, which the nullable attributes accept. The three lists,
    // featureMap and clusterRevision are cast to non-null types, so a missing or null entry for
    // any of them fails the cast and aborts the rebuild.
    return MeterIdentificationTrait.AttributesImpl(
      meterType =
        fields[MeterIdentification.Attribute.meterType]
          as MeterIdentificationTrait.MeterTypeEnum?,
      pointOfDelivery = fields[MeterIdentification.Attribute.pointOfDelivery] as String?,
      meterSerialNumber = fields[MeterIdentification.Attribute.meterSerialNumber] as String?,
      protocolVersion = fields[MeterIdentification.Attribute.protocolVersion] as String?,
      powerThreshold =
        fields[MeterIdentification.Attribute.powerThreshold]
          as MeterIdentificationTrait.PowerThresholdStruct?,
      generatedCommandList =
        fields[MeterIdentification.Attribute.generatedCommandList]
          as kotlin.collections.List<UInt>,
      acceptedCommandList =
        fields[MeterIdentification.Attribute.acceptedCommandList]
          as kotlin.collections.List<UInt>,
      attributeList =
        fields[MeterIdentification.Attribute.attributeList] as kotlin.collections.List<UInt>,
      featureMap =
        fields[MeterIdentification.Attribute.featureMap]
          as MeterIdentificationTrait.Feature,
      clusterRevision = fields[MeterIdentification.Attribute.clusterRevision] as kotlin.UShort,
    )
  }
}
