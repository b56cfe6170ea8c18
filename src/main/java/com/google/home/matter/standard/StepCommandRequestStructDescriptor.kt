/*
 * Rebuilds a fan step command request from a map of fields to values. The field table is built
 * once from the request's CommandFields entries and returned unchanged by fields. toStruct looks
 * up each field, casts it to its expected type and passes the three values to the Request
 * constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import kotlin.UInt

class StepCommandRequestStructDescriptor : StructDescriptor {
  /** Descriptor map for fields defined in this struct. */
  private val descriptorMap = FanControlTrait.StepCommand.Request.CommandFields.entries.toDescriptorMap()

  // getFields returns the descriptor map for the fields within StepCommand.Request.
  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing direction becomes null and fails the cast to the non-null enum. In contrast, wrap
    // and lowestOff must arrive as OptionalValue wrappers rather than bare Booleans.
    val direction = fields[FanControlTrait.StepCommand.Request.CommandFields.direction]
        as FanControlTrait.StepDirectionEnum
    val wrap = fields[FanControlTrait.StepCommand.Request.CommandFields.wrap]
        as OptionalValue<Boolean>
    val lowestOff =
        fields[FanControlTrait.StepCommand.Request.CommandFields.lowestOff]
        as OptionalValue<Boolean>
    return FanControlTrait.StepCommand.Request(direction, wrap, lowestOff)
  }
}
