/*
 * Describes the fields of a software fault event and turns a map of field values into a cluster
 * struct.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class SoftwareFaultEventFieldsStructDescriptor : StructDescriptor {
  /**
   * Built once per instance from the event's field entries and exposed through fields, keyed by
   * UInt field id.
   */
  private val descriptorMap = SoftwareDiagnostics.SoftwareFaultEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    return SoftwareDiagnosticsTrait.SoftwareFaultImpl(
      id = fields[SoftwareDiagnostics.SoftwareFaultEvent.EventFields.id] as ULong?,
      name = fields[SoftwareDiagnostics.SoftwareFaultEvent.EventFields.Name] as String?,
      faultRecording = fields[SoftwareDiagnostics.SoftwareFaultEvent.EventFields.faultRecording] as ByteArray?,
    )
  }
}
