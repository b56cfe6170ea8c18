/*
 * Turns the decoded fields of a PowerSource BatChargeFaultChange event into its struct: `fields`
 * describes every event field, and toStruct reads the current and previous charge fault lists.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class PowerSourceBatChargeFaultChangeEventStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    PowerSource.BatChargeFaultChangeEvent.EventFields.entries.toDescriptorMap()

  /**
   * Both lists are cast as nullable, so an absent field gives null rather than an error.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    PowerSourceTrait.BatChargeFaultChangeImpl(
      current =
        fields[PowerSource.BatChargeFaultChangeEvent.EventFields.current] as List<PowerSourceTrait.BatChargeFaultEnum>?,
      previous =
        fields[PowerSource.BatChargeFaultChangeEvent.EventFields.previous] as List<PowerSourceTrait.BatChargeFaultEnum>?,
    )
}
