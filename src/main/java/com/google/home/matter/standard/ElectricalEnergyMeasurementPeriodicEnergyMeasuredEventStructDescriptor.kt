/*
 * Has the same shape as the cumulative event descriptor, but for the periodic energy measured
 * event. The EventFields entries give the field table, and toStruct builds a
 * PeriodicEnergyMeasuredImpl from the decoded values.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for
 * [com.google.home.matter.standard.ElectricalEnergyMeasurement.PeriodicEnergyMeasuredEvent.EventFields].
 */
internal class ElectricalEnergyMeasurementPeriodicEnergyMeasuredEventStructDescriptor :
  StructDescriptor {
  override val fields: Map<UInt, Field> =
    ElectricalEnergyMeasurement.PeriodicEnergyMeasuredEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing energyImported or energyExported entry becomes null rather than an error. Only a
    // present value of another type makes a cast fail.
    return ElectricalEnergyMeasurementTrait.PeriodicEnergyMeasuredImpl(
      energyImported = fields[ElectricalEnergyMeasurement.PeriodicEnergyMeasuredEvent.EventFields.energyImported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?,
      energyExported = fields[ElectricalEnergyMeasurement.PeriodicEnergyMeasuredEvent.EventFields.energyExported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?,
    )
  }
}
