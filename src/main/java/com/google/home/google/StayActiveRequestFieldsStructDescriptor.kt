/*
 * Turns the decoded fields of a StayActive request into a Request object, using a tag-keyed field
 * table built once from the CommandFields entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.google.MatterIcdInteractionTrait.StayActiveCommand.Request.CommandFields
import com.google.home.toDescriptorMap

class StayActiveRequestFieldsStructDescriptor : StructDescriptor {
  private val descriptorMap = CommandFields.entries.toDescriptorMap()
  override val fields: Map<@JvmSuppressWildcards UInt, Field>
    get() {
      return descriptorMap
    }
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are to non-null types, so a request lacking either field throws
    // NullPointerException instead of getting a default.
    val extendActiveOnAnyInteraction = fields[CommandFields.extendActiveOnAnyInteraction] as Boolean
    val durationSeconds = fields[CommandFields.durationSeconds] as UInt
    return MatterIcdInteractionTrait.StayActiveCommand.Request(
      extendActiveOnAnyInteraction,
      durationSeconds,
    )
  }
}
