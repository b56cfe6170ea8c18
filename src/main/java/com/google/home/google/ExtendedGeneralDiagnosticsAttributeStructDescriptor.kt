/*
 * Builds an extended general diagnostics attributes struct from a map of field values. The
 * descriptor map is derived from the Attribute enum entries and exposed as fields, keyed by UInt.
 * toStruct looks up each attribute by its Field key, casts the value to that attribute's type, and
 * passes all ten values positionally to AttributesImpl. The first five attributes are read as
 * nullable, so absent keys become null. The command lists, attribute list, feature map and cluster
 * revision are cast as non-null, so toStruct throws when any of them is missing.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.ExtendedGeneralDiagnosticsTrait.AttributesImpl
import com.google.home.google.ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFault
import com.google.home.google.ExtendedGeneralDiagnosticsTrait.Feature
import com.google.home.google.ExtendedGeneralDiagnosticsTrait.SensorFaultType
import com.google.home.toDescriptorMap

/**
 * This class is a struct descriptor for the extended general diagnostics trait's attributes.
 *
 */
internal class ExtendedGeneralDiagnosticsAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance from the Attribute enum entries.
   */
  private val descriptorMap =
    ExtendedGeneralDiagnostics.Attribute.entries.toDescriptorMap()

  /**
   * Shares the same map instance as descriptorMap.
   */
  override val fields: Map<UInt, Field> = descriptorMap

  /**
   * Converts a map of extended general diagnostics attributes to a struct representation.
   *
   * @param fields a map of extended general diagnostics attributes.
   * @return a struct representing extended general diagnostics attributes.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A nullable cast, so a missing key yields null; a value of another type still throws.
    val extendedActiveHardwareFaults =
      fields
        .get(ExtendedGeneralDiagnostics.Attribute.extendedActiveHardwareFaults) as List<
        ExtendedHardwareFault
      >?
    val sensorFaults =
      fields.get(ExtendedGeneralDiagnostics.Attribute.sensorFaults) as List<SensorFaultType>?
    val analyticsEnabled =
      fields.get(ExtendedGeneralDiagnostics.Attribute.analyticsEnabled) as Boolean?
    val logUploadEnabled =
      fields.get(ExtendedGeneralDiagnostics.Attribute.logUploadEnabled) as Boolean?
    val lastContactTimestamp =
      fields.get(ExtendedGeneralDiagnostics.Attribute.lastContactTimestamp) as UInt?
    val generatedCommandList =
      fields.get(ExtendedGeneralDiagnostics.Attribute.generatedCommandList) as List<UInt>
    val acceptedCommandList =
      fields.get(ExtendedGeneralDiagnostics.Attribute.acceptedCommandList) as List<UInt>
    val attributeList = fields.get(ExtendedGeneralDiagnostics.Attribute.attributeList) as List<UInt>
    val featureMap = fields.get(ExtendedGeneralDiagnostics.Attribute.featureMap) as Feature
    val clusterRevision = fields.get(ExtendedGeneralDiagnostics.Attribute.clusterRevision) as UShort

    // Arguments are positional, so swapping the two List<UInt> command lists would compile but
    // silently exchange their values.
    return AttributesImpl(
      extendedActiveHardwareFaults,
      sensorFaults,
      analyticsEnabled,
      logUploadEnabled,
      lastContactTimestamp,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
