/*
 * Rebuilds a ChangeToModeCommand.Response from decoded field values: the field map keyed by tag
 * lets a generic decoder find each Field, and toStruct casts what it collected into the response.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DeviceEnergyManagementModeTrait.ChangeToModeCommand
import com.google.home.toDescriptorMap

internal class DeviceEnergyManagementModeChangeToModeResponseStructDescriptor : StructDescriptor {

  private val fieldMap = ChangeToModeCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Status is required, so a missing or null entry makes this non-nullable cast throw;
    // statusText may be absent and becomes null.
    val status = fields[ChangeToModeCommand.Response.CommandFields.status] as UByte
    val statusText = (fields[ChangeToModeCommand.Response.CommandFields.statusText]) as String?

    return ChangeToModeCommand.Response(status, statusText)
  }
}
