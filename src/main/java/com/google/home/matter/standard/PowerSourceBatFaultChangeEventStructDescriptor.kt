/*
 * Maps the decoded fields of a PowerSource BatFaultChange event to its struct: `fields` describes
 * each event field, and toStruct pulls out the current and previous battery fault lists.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class PowerSourceBatFaultChangeEventStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    PowerSource.BatFaultChangeEvent.EventFields.entries.toDescriptorMap()

  /**
   * A missing list becomes null, and only the List type is checked, not its element type.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    PowerSourceTrait.BatFaultChangeImpl(
      current = fields[PowerSource.BatFaultChangeEvent.EventFields.current] as List<PowerSourceTrait.BatFaultEnum>?,
      previous = fields[PowerSource.BatFaultChangeEvent.EventFields.previous] as List<PowerSourceTrait.BatFaultEnum>?,
    )
}
