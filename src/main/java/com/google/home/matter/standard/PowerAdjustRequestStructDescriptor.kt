/*
 * Rebuilds a PowerAdjustRequestCommand.Request from decoded field values. The field map keyed by
 * tag lets a generic decoder place each value. toStruct then casts power, duration and cause back
 * to their Kotlin types before building the request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DeviceEnergyManagementTrait.AdjustmentCauseEnum
import com.google.home.matter.standard.DeviceEnergyManagementTrait.PowerAdjustRequestCommand
import com.google.home.toDescriptorMap

internal class PowerAdjustRequestStructDescriptor : StructDescriptor {

  private val fieldMap = PowerAdjustRequestCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // All three fields are required; a missing entry makes its non-nullable cast throw before the
    // request is built.
    val power = fields[PowerAdjustRequestCommand.Request.CommandFields.power] as Long
    val duration =
      fields[PowerAdjustRequestCommand.Request.CommandFields.duration] as UInt
    val cause =
      fields[PowerAdjustRequestCommand.Request.CommandFields.cause] as AdjustmentCauseEnum

    return PowerAdjustRequestCommand.Request(power, duration, cause)
  }
}
