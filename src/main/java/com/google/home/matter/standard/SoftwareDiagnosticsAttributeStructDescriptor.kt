/*
 * Gives generic, field-map access to the SoftwareDiagnostics attributes. fields exposes the
 * Attribute entries keyed by tag, and toStruct turns a field-to-value map back into an
 * AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class SoftwareDiagnosticsAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor from the attribute entries, keyed by field ID.
   */
  private val descriptorMap = SoftwareDiagnostics.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    return SoftwareDiagnosticsTrait.AttributesImpl(
      threadMetrics = fields[SoftwareDiagnostics.Attribute.threadMetrics] as List<SoftwareDiagnosticsTrait.ThreadMetrics>?,
      currentHeapFree = fields[SoftwareDiagnostics.Attribute.currentHeapFree] as ULong?,
      currentHeapUsed = fields[SoftwareDiagnostics.Attribute.currentHeapUsed] as ULong?,
      currentHeapHighWatermark = fields[SoftwareDiagnostics.Attribute.currentHeapHighWatermark] as ULong?,
      generatedCommandList = (fields[SoftwareDiagnostics.Attribute.generatedCommandList] as List<UInt>),
      acceptedCommandList = (fields[SoftwareDiagnostics.Attribute.acceptedCommandList] as List<UInt>),
      attributeList = (fields[SoftwareDiagnostics.Attribute.attributeList] as List<UInt>),
      featureMap = fields[SoftwareDiagnostics.Attribute.featureMap] as SoftwareDiagnosticsTrait.Feature,
      clusterRevision = (fields[SoftwareDiagnostics.Attribute.clusterRevision] as UShort),
    )
  }
}
