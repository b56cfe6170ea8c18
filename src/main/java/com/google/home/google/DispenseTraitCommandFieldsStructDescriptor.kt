/*
 * Rebuilds a Dispense command Request from a map of field values keyed by its CommandFields
 * entries. Every field is cast to a non-null type, so a missing or null item, amount, unit or
 * preset name makes toStruct throw.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

public object DispenseTraitCommandFieldsStructDescriptor : StructDescriptor {
  /**
   * Computed once when the object is first used and shared by every read of fields.
   */
  private val descriptorMap =
      DispenseTrait.DispenseCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(
    fields: Map<Field, Any?>,
  ): ClusterStruct = DispenseTrait.DispenseCommand.Request(
    item = (fields[DispenseTrait.DispenseCommand.Request.CommandFields.item]) as String,
    amount = (fields[DispenseTrait.DispenseCommand.Request.CommandFields.amount]) as Float,
    unit = (fields[DispenseTrait.DispenseCommand.Request.CommandFields.unit]) as
        DispenseTrait.Unit,
    presetName = (fields[DispenseTrait.DispenseCommand.Request.CommandFields.presetName]) as
        String,
  )
}
