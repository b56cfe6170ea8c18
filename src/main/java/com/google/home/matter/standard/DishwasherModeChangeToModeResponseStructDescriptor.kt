/*
 * Maps the numbered field tags of a dishwasher-mode ChangeToMode response to Field objects, and
 * rebuilds the typed Response from a map of decoded values keyed by those same fields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DishwasherModeTrait.ChangeToModeCommand
import com.google.home.toDescriptorMap

internal class DishwasherModeChangeToModeResponseStructDescriptor : StructDescriptor {
  private val descriptorFields: Map<UInt, Field> =
    ChangeToModeCommand.Response.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = descriptorFields

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing status entry makes the non-null UByte cast throw, while a missing statusText
    // simply yields null.
    return ChangeToModeCommand.Response(
      status = fields[ChangeToModeCommand.Response.CommandFields.status] as UByte,
      statusText = fields[ChangeToModeCommand.Response.CommandFields.statusText] as String?,
    )
  }
}
