/*
 * Maps the radio fault change event's field ids to Field entries and rebuilds the event as a
 * RadioFaultChangeImpl from a Field-keyed map of current and previous fault lists.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class RadioFaultChangeEventStructDescriptor : StructDescriptor {

  private val descriptorMap: Map<UInt, Field> = GeneralDiagnostics.RadioFaultChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * An absent key gives null, but a present value that is not a List throws ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    GeneralDiagnosticsTrait.RadioFaultChangeImpl(
      current = (fields[GeneralDiagnostics.RadioFaultChangeEvent.EventFields.current] as List<GeneralDiagnosticsTrait.RadioFaultEnum>?),
      previous = (fields[GeneralDiagnostics.RadioFaultChangeEvent.EventFields.previous] as List<GeneralDiagnosticsTrait.RadioFaultEnum>?),
    )
}
