/*
 * Rebuilds an ActivateEpskcModeCommand.Response from a map of decoded values keyed by field. The
 * tag-to-field lookup exposed as fields is built once per instance from the response's
 * CommandFields entries. toStruct casts each value to its expected type and passes the three
 * values to the Response constructor.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class ActivateEpskcModeResponseStructDescriptor : StructDescriptor {

  private val descriptorMap =
    ThreadNetworkManagementTrait.ActivateEpskcModeCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(
    fields: Map<Field, Any?>,
  ): ClusterStruct {
    // All three casts are to non-null types, so a missing or null value throws instead of
    // producing a Response with an absent field; a value of another type throws
    // ClassCastException.
    val status = fields[ThreadNetworkManagementTrait.ActivateEpskcModeCommand.Response.CommandFields.status] as ThreadNetworkManagementTrait.ActivateEpskcModeStatus
    val epskc = fields[ThreadNetworkManagementTrait.ActivateEpskcModeCommand.Response.CommandFields.epskc] as String
    val validDurationSeconds = fields[ThreadNetworkManagementTrait.ActivateEpskcModeCommand.Response.CommandFields.validDurationSeconds] as Short

    return ThreadNetworkManagementTrait.ActivateEpskcModeCommand.Response(
      status = status,
      epskc = epskc,
      validDurationSeconds = validDurationSeconds,
    )
  }
}
