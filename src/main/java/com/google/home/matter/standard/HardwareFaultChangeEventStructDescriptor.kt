/*
 * Maps the hardware fault change event's field ids to Field entries and rebuilds the event from a
 * Field-keyed map as a HardwareFaultChangeImpl that holds the current and previous fault lists.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class HardwareFaultChangeEventStructDescriptor : StructDescriptor {

  private val descriptorMap: Map<UInt, Field> = GeneralDiagnostics.HardwareFaultChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Both casts are nullable, so a missing current or previous entry becomes null rather than an
   * error.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    GeneralDiagnosticsTrait.HardwareFaultChangeImpl(
      current = (fields[GeneralDiagnostics.HardwareFaultChangeEvent.EventFields.current] as List<GeneralDiagnosticsTrait.HardwareFaultEnum>?),
      previous = (fields[GeneralDiagnostics.HardwareFaultChangeEvent.EventFields.previous] as List<GeneralDiagnosticsTrait.HardwareFaultEnum>?),
    )
}
