/*
 * Turns a map of decoded field values back into an EnableDischarging command request, using the
 * request's CommandFields entries as the field table keyed by UInt id.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal class EnableDischargingRequestStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    EnergyEvseTrait.EnableDischargingCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * Only dischargingEnabledUntil may be absent and then becomes null; a missing
   * maximumDischargeCurrent makes the non-null Long cast throw.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    EnergyEvseTrait.EnableDischargingCommand.Request(
      dischargingEnabledUntil = fields[EnergyEvseTrait.EnableDischargingCommand.Request.CommandFields.dischargingEnabledUntil] as UInt?,
      maximumDischargeCurrent = fields[EnergyEvseTrait.EnableDischargingCommand.Request.CommandFields.maximumDischargeCurrent] as Long
  )
}
