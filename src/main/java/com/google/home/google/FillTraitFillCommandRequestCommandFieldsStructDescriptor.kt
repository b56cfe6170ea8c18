/*
 * Turns a map of field values into a FillTrait.FillCommand.Request, using a descriptor map built
 * once from the request's CommandFields entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.toDescriptorMap
import com.google.home.annotation.HomeExperimentalGenericApi

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "CONFLICTING_PROJECTION",
  "UNCHECKED_CAST",
  "USELESS_CAST",
  "DEPRECATION_ERROR",
  "REDUNDANT_PROJECTION",
)
internal class FillTraitFillCommandRequestCommandFieldsStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    FillTrait.FillCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * All three casts are non-null, so every field must be present. A percent stored as the Double
   * 50.0 instead of the Float 50.0f throws ClassCastException.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct = FillTrait.FillCommand.Request(
    // fill
    (fields[FillTrait.FillCommand.Request.CommandFields.fill] as Boolean),
    // fillLevel
    (fields[FillTrait.FillCommand.Request.CommandFields.fillLevel] as String),
    // fillPercent
    (fields[FillTrait.FillCommand.Request.CommandFields.fillPercent] as Float),
    )
}
