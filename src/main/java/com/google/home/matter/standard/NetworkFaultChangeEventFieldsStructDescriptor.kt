package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt

/** StructDescriptor for the NetworkFaultChangeEventFields class. */
public class NetworkFaultChangeEventFieldsStructDescriptor : StructDescriptor {

  /**
   * Built once per instance from the NetworkFaultChangeEvent event field entries; the fields
   * getter returns this map unchanged.
   */
  private val descriptorMap: Map<UInt, Field> =
    ThreadNetworkDiagnostics.NetworkFaultChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both fields are nullable, so a missing key gives null, and the List casts leave element
    // types unchecked.
    return ThreadNetworkDiagnosticsTrait.NetworkFaultChangeImpl(
      current =
        fields[ThreadNetworkDiagnostics.NetworkFaultChangeEvent.EventFields.current] as
          List<ThreadNetworkDiagnosticsTrait.NetworkFaultEnum>?,
      previous =
        fields[ThreadNetworkDiagnostics.NetworkFaultChangeEvent.EventFields.previous] as
          List<ThreadNetworkDiagnosticsTrait.NetworkFaultEnum>?,
    )
  }
}
