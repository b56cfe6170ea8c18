/*
 * Turns the decoded fields of a ChangeToMode reply into a Response that holds a required status
 * and an optional statusText.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * [StructDescriptor] for the `RvcCleanModeTrait.ChangeToModeCommand.Response` struct.
 */
public class RvcCleanModeChangeToModeResponseStructDescriptor : StructDescriptor {

  private val descriptorMap =
    RvcCleanModeTrait.ChangeToModeCommand.Response.CommandFields.entries.toDescriptorMap()

  override public val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override public fun toStruct(
    fields: Map<Field, Any?>,
  ): ClusterStruct {

    // Non-null cast: a missing or null status throws instead of producing a Response.
    val status: UByte =
      fields[RvcCleanModeTrait.ChangeToModeCommand.Response.CommandFields.status] as UByte
    // A null or missing statusText stays null through the safe call, while any other non-String
    // value throws in the cast.
    val statusText: String? =
      (fields[RvcCleanModeTrait.ChangeToModeCommand.Response.CommandFields.statusText])?.let {
        it as String
      }

    return RvcCleanModeTrait.ChangeToModeCommand.Response(status, statusText)
  }
}
