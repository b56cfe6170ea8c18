/*
 * Turns a field-value map into a CancelEnergyProgramEventCommand.Request. The command's
 * CommandFields entries supply both the descriptor table and the lookup keys.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** StructDescriptor for [EnergyProgramsTrait.CancelEnergyProgramEventCommand.Request]. */
class CancelEnergyProgramEventCommandRequestStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
      EnergyProgramsTrait.CancelEnergyProgramEventCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are non-null, so a map that lacks eventId or programName, or holds null for
    // either, throws instead of building a request. eventId comes first positionally.
    return EnergyProgramsTrait.CancelEnergyProgramEventCommand.Request(
      fields[
          EnergyProgramsTrait.CancelEnergyProgramEventCommand.Request.CommandFields.eventId] as String,
      fields[
          EnergyProgramsTrait.CancelEnergyProgramEventCommand.Request.CommandFields.programName] as String,
    )
  }
}
