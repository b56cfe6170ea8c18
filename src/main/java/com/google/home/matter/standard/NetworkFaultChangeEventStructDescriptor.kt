/*
 * Maps the network fault change event's field ids to Field entries and rebuilds the event as a
 * NetworkFaultChangeImpl from a Field-keyed map of current and previous fault lists.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class NetworkFaultChangeEventStructDescriptor : StructDescriptor {

  private val descriptorMap: Map<UInt, Field> = GeneralDiagnostics.NetworkFaultChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Element types are not checked here because of erasure; a wrong element surfaces only when the
   * list is read.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    GeneralDiagnosticsTrait.NetworkFaultChangeImpl(
      current = (fields[GeneralDiagnostics.NetworkFaultChangeEvent.EventFields.current] as List<GeneralDiagnosticsTrait.NetworkFaultEnum>?),
      previous = (fields[GeneralDiagnostics.NetworkFaultChangeEvent.EventFields.previous] as List<GeneralDiagnosticsTrait.NetworkFaultEnum>?),
    )
}
