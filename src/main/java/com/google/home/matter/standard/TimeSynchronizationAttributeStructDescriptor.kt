/*
 * Converts a map of decoded time-synchronization attribute values into the cluster's attributes
 * struct. The fields property exposes the known attribute fields keyed by their numeric id. The
 * toStruct method reads each attribute's value from the map by its Field and casts it to that
 * attribute's declared Kotlin type.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Built once when the file loads from every attribute entry, and shared by all instances of the
 * descriptor.
 */
private val descriptorMap: Map<UInt, Field> = TimeSynchronization.Attribute.entries.toDescriptorMap()

internal class TimeSynchronizationAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = descriptorMap

  // Optional attributes use nullable casts, so a missing key yields null. The five global entries
  // from generatedCommandList through clusterRevision cast to non-null types and throw if absent
  // or null. A value of the wrong type throws ClassCastException. List casts are unchecked, so
  // wrong element types surface only when elements are read.
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    com.google.home.matter.standard.TimeSynchronizationTrait.AttributesImpl(
      utcTime = fields[TimeSynchronization.Attribute.utcTime] as ULong?,
      granularity = fields[TimeSynchronization.Attribute.granularity] as com.google.home.matter.standard.TimeSynchronizationTrait.GranularityEnum?,
      timeSource = fields[TimeSynchronization.Attribute.timeSource] as com.google.home.matter.standard.TimeSynchronizationTrait.TimeSourceEnum?,
      trustedTimeSource = fields[TimeSynchronization.Attribute.trustedTimeSource] as com.google.home.matter.standard.TimeSynchronizationTrait.TrustedTimeSourceStruct?,
      defaultNtp = fields[TimeSynchronization.Attribute.defaultNtp] as String?,
      timeZone = fields[TimeSynchronization.Attribute.timeZone] as List<com.google.home.matter.standard.TimeSynchronizationTrait.TimeZoneStruct>?,
      dstOffset = fields[TimeSynchronization.Attribute.dstOffset] as List<com.google.home.matter.standard.TimeSynchronizationTrait.DstOffsetStruct>?,
      localTime = fields[TimeSynchronization.Attribute.localTime] as ULong?,
      timeZoneDatabase = fields[TimeSynchronization.Attribute.timeZoneDatabase] as com.google.home.matter.standard.TimeSynchronizationTrait.TimeZoneDatabaseEnum?,
      ntpServerAvailable = fields[
        TimeSynchronization.Attribute
          .ntpServerAvailable
      ] as Boolean?,
      timeZoneListMaxSize = fields[
        TimeSynchronization.Attribute
          .timeZoneListMaxSize
      ] as UByte?,
      dstOffsetListMaxSize = fields[
        TimeSynchronization.Attribute
          .dstOffsetListMaxSize
      ] as UByte?,
      supportsDnsResolve = fields[
        TimeSynchronization.Attribute
          .supportsDnsResolve
      ] as Boolean?,
      generatedCommandList = fields[
        TimeSynchronization.Attribute
          .generatedCommandList
      ] as List<UInt>,
      acceptedCommandList = fields[
        TimeSynchronization.Attribute
          .acceptedCommandList
      ] as List<UInt>,
      attributeList = fields[
        TimeSynchronization.Attribute.attributeList
      ] as List<UInt>,
      featureMap = fields[TimeSynchronization.Attribute.featureMap] as com.google.home.matter.standard.TimeSynchronizationTrait.Feature,
      clusterRevision = fields[TimeSynchronization.Attribute.clusterRevision] as UShort,
    )
}
