/*
 * Rebuilds an EnableCharging command request from a map of decoded field values, using the
 * request's CommandFields entries as the field table keyed by UInt id.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal class EnableChargingRequestStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    EnergyEvseTrait.EnableChargingCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * A missing chargingEnabledUntil simply becomes null, but if either current field is absent its
   * cast to non-null Long throws.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    EnergyEvseTrait.EnableChargingCommand.Request(
      chargingEnabledUntil = fields[EnergyEvseTrait.EnableChargingCommand.Request.CommandFields.chargingEnabledUntil] as UInt?,
      minimumChargeCurrent = fields[EnergyEvseTrait.EnableChargingCommand.Request.CommandFields.minimumChargeCurrent] as Long,
      maximumChargeCurrent = fields[EnergyEvseTrait.EnableChargingCommand.Request.CommandFields.maximumChargeCurrent] as Long
  )
}
