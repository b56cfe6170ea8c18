/*
 * Rebuilds the mode cluster's ChangeToMode response from decoded field values, using the
 * response's CommandFields entries as the field table keyed by UInt id.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal class EnergyEvseModeChangeToModeResponseStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    EnergyEvseModeTrait.ChangeToModeCommand.Response.CommandFields.entries.toDescriptorMap()

  /**
   * status must be present as a UByte or its cast throws, while an absent statusText becomes null.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    EnergyEvseModeTrait.ChangeToModeCommand.Response(
      status = fields[EnergyEvseModeTrait.ChangeToModeCommand.Response.CommandFields.status] as UByte,
      statusText = fields[EnergyEvseModeTrait.ChangeToModeCommand.Response.CommandFields.statusText] as String?
  )
}
