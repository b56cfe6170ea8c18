/*
 * Describes the fields of the SetTarget request and rebuilds a request from a map keyed by those
 * fields. The descriptor map is built once per instance from the CommandFields entries and
 * returned by fields; toStruct looks up position, latch and speed.
 */
package com.google.home.matter.standard

import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

class SetTargetCommandStructDescriptor : com.google.home.StructDescriptor {
  private val fieldDescriptors: Map<kotlin.UInt, com.google.home.Field> =
    com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
    override val fields: Map<kotlin.UInt, com.google.home.Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<com.google.home.Field, Any?>): com.google.home.ClusterStruct {
    // Each value must already be an OptionalValue; a missing key gives null and the cast throws,
    // while the type inside OptionalValue goes unchecked.
    return com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.Request(
          fields[com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.Request.CommandFields.position] as OptionalValue<kotlin.UShort>,
          fields[com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.Request.CommandFields.latch] as OptionalValue<kotlin.Boolean>,
          fields[com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand.Request.CommandFields.speed] as OptionalValue<com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum>
        )
  }
}
