/*
 * Indexes the StatusReport attribute entries by tag. It rebuilds an attributes struct from a
 * decoded field map by casting each entry in the constructor's order.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class StatusReportAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = StatusReport.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // currentStatusReports may be null or missing. The command lists, attribute list, feature map
    // and revision must be present, because their non-null casts throw on null.
    return StatusReportTrait.AttributesImpl(
      fields[StatusReport.Attribute.currentStatusReports] as List<StatusReportTrait.StatusReport>?,
      fields[StatusReport.Attribute.generatedCommandList] as List<UInt>,
      fields[StatusReport.Attribute.acceptedCommandList] as List<UInt>,
      fields[StatusReport.Attribute.attributeList] as List<UInt>,
      fields[StatusReport.Attribute.featureMap] as StatusReportTrait.Feature,
      fields[StatusReport.Attribute.clusterRevision] as UShort,
    )
  }
}
