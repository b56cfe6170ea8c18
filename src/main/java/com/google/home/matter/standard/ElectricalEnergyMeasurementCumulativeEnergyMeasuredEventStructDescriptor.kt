/*
 * Turns the decoded fields of a cumulative energy measured event into a
 * CumulativeEnergyMeasuredImpl, with its field table taken from the entries of the event's
 * EventFields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for
 * [com.google.home.matter.standard.ElectricalEnergyMeasurement.CumulativeEnergyMeasuredEvent.EventFields].
 */
internal class ElectricalEnergyMeasurementCumulativeEnergyMeasuredEventStructDescriptor :
  StructDescriptor {
  override val fields: Map<UInt, Field> =
    ElectricalEnergyMeasurement.CumulativeEnergyMeasuredEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both values are cast as nullable, so an event carrying only imported or only exported energy
    // yields a struct with the other side null. A value of any other type makes its cast throw.
    return ElectricalEnergyMeasurementTrait.CumulativeEnergyMeasuredImpl(
      energyImported = fields[ElectricalEnergyMeasurement.CumulativeEnergyMeasuredEvent.EventFields.energyImported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?,
      energyExported = fields[ElectricalEnergyMeasurement.CumulativeEnergyMeasuredEvent.EventFields.energyExported] as ElectricalEnergyMeasurementTrait.EnergyMeasurementStruct?,
    )
  }
}
