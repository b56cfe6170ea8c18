/*
 * Turns a Field-keyed map of General Diagnostics attribute values into an AttributesImpl, and
 * exposes the same attributes keyed by id through fields. The id map is built once per instance
 * from the attribute entries, and toStruct looks up each constructor argument by its Field entry.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class GeneralDiagnosticsAttributeStructDescriptor : StructDescriptor {
  /**
   * Computed once at construction, so the fields getter returns this same map on every call.
   */
  private val descriptorMap: Map<UInt, Field> = GeneralDiagnostics.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Cluster attributes use nullable casts, so an absent key gives null; the global ones from
   * generatedCommandList to clusterRevision use non-null casts and throw when absent or of another
   * type.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    GeneralDiagnosticsTrait.AttributesImpl(
      networkInterfaces = (fields[GeneralDiagnostics.Attribute.networkInterfaces] as List<GeneralDiagnosticsTrait.NetworkInterface>?),
      rebootCount = fields[GeneralDiagnostics.Attribute.rebootCount] as UShort?,
      upTime = fields[GeneralDiagnostics.Attribute.upTime] as ULong?,
      totalOperationalHours = fields[GeneralDiagnostics.Attribute.totalOperationalHours] as UInt?,
      bootReason =
        fields[GeneralDiagnostics.Attribute.bootReason] as GeneralDiagnosticsTrait.BootReasonEnum?,
      activeHardwareFaults = (fields[GeneralDiagnostics.Attribute.activeHardwareFaults] as List<GeneralDiagnosticsTrait.HardwareFaultEnum>?),
      activeRadioFaults = (fields[GeneralDiagnostics.Attribute.activeRadioFaults] as List<GeneralDiagnosticsTrait.RadioFaultEnum>?),
      activeNetworkFaults = (fields[GeneralDiagnostics.Attribute.activeNetworkFaults] as List<GeneralDiagnosticsTrait.NetworkFaultEnum>?),
      testEventTriggersEnabled = fields[GeneralDiagnostics.Attribute.testEventTriggersEnabled] as Boolean?,
      deviceLoadStatus = fields[GeneralDiagnostics.Attribute.deviceLoadStatus] as GeneralDiagnosticsTrait.DeviceLoadStruct?,
      generatedCommandList = (fields[GeneralDiagnostics.Attribute.generatedCommandList] as List<UInt>),
      acceptedCommandList = (fields[GeneralDiagnostics.Attribute.acceptedCommandList] as List<UInt>),
      attributeList = (fields[GeneralDiagnostics.Attribute.attributeList] as List<UInt>),
      featureMap = (fields[GeneralDiagnostics.Attribute.featureMap] as GeneralDiagnosticsTrait.Feature),
      clusterRevision = (fields[GeneralDiagnostics.Attribute.clusterRevision] as UShort),
    )
}
