/*
 * Builds a CookTrait.CookCommand.Request from a map of its five command fields. The descriptor map
 * is built once per instance from the CommandFields entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

public class CookCommandFieldsStructDescriptor : StructDescriptor {

  private val descriptorMap: Map<UInt, Field> = CookTrait.CookCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every cast here is to a non-null type, so a map that lacks any of the five fields, or holds
    // null for one, throws instead of defaulting.
    val start = fields[CookTrait.CookCommand.Request.CommandFields.start] as Boolean
    val cookingMode = fields[CookTrait.CookCommand.Request.CommandFields.cookingMode] as CookTrait.CookingMode
    val foodPreset = fields[CookTrait.CookCommand.Request.CommandFields.foodPreset] as String
    val quantity = fields[CookTrait.CookCommand.Request.CommandFields.quantity] as Float
    val unit = fields[CookTrait.CookCommand.Request.CommandFields.unit] as CookTrait.Unit

    // Passed positionally, in the order of the Request constructor's parameters.
    return CookTrait.CookCommand.Request(
      start,
      cookingMode,
      foodPreset,
      quantity,
      unit,
    )
  }
}
