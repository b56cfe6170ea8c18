/*
 * Describes the Step request's fields and rebuilds a StepCommand.Request from a map keyed by those
 * fields, like the SetTarget descriptor but with two required fields. fields exposes a map built
 * once per instance from the CommandFields entries; toStruct pulls direction, numberOfSteps and
 * speed by their field keys.
 */
package com.google.home.matter.standard

import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

class StepCommandStructDescriptor : com.google.home.StructDescriptor {
  /**
   * Keys here are the UInt identifiers from toDescriptorMap, whereas toStruct takes a map keyed by
   * Field objects.
   */
  private val fieldDescriptors: Map<kotlin.UInt, com.google.home.Field> =
    com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * Returns the same map instance on every read instead of rebuilding it.
   */
  @HomeExperimentalGenericApi
    override val fields: Map<kotlin.UInt, com.google.home.Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<com.google.home.Field, Any?>): com.google.home.ClusterStruct {
    // direction and numberOfSteps must be present with exactly these types, or the cast throws.
    // speed needs an OptionalValue even when absent.
    return com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.Request(
          fields[com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.Request.CommandFields.direction] as com.google.home.matter.standard.ClosureDimensionTrait.StepDirectionEnum,
          fields[com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.Request.CommandFields.numberOfSteps] as kotlin.UShort,
          fields[com.google.home.matter.standard.ClosureDimensionTrait.StepCommand.Request.CommandFields.speed] as OptionalValue<com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum>
        )
  }
}
