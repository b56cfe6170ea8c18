/*
 * Rebuilds a MoveTo request from a generic map of field values. The field table comes from the
 * request's CommandFields entries, and toStruct reads the position, latch and speed values back
 * out of a map keyed by those fields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

class ClosureControlTraitMoveToCommandStructDescriptor :
  StructDescriptor {

  override val fields: Map<UInt, Field> =
    ClosureControlTrait.MoveToCommand.Request.CommandFields.entries.toDescriptorMap()

  /**
   * Each value is cast to an OptionalValue. A missing key gives null, which fails this non-null
   * cast with an exception, and the element type is not checked at runtime because of erasure.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ClosureControlTrait.MoveToCommand.Request(
      fields[ClosureControlTrait.MoveToCommand.Request.CommandFields.position]
        as OptionalValue<ClosureControlTrait.TargetPositionEnum>,
      fields[ClosureControlTrait.MoveToCommand.Request.CommandFields.latch]
        as OptionalValue<Boolean>,
      fields[ClosureControlTrait.MoveToCommand.Request.CommandFields.speed]
        as OptionalValue<ClosureControlTrait.ThreeLevelAutoEnum>,
    )
}
