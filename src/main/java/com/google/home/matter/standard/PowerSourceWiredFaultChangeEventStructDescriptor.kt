/*
 * Converts the decoded fields of a PowerSource WiredFaultChange event into its struct: `fields`
 * covers each event field, and toStruct reads the current and previous wired fault lists.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class PowerSourceWiredFaultChangeEventStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    PowerSource.WiredFaultChangeEvent.EventFields.entries.toDescriptorMap()

  /**
   * Either list is null when its field is missing from the map or holds null.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    PowerSourceTrait.WiredFaultChangeImpl(
      current =
        fields[PowerSource.WiredFaultChangeEvent.EventFields.current] as List<PowerSourceTrait.WiredFaultEnum>?,
      previous =
        fields[PowerSource.WiredFaultChangeEvent.EventFields.previous] as List<PowerSourceTrait.WiredFaultEnum>?,
    )
}
