/*
 * Rebuilds a ChangeToMode response from decoded field values, using the response's CommandFields
 * entries both as the published field map and as the keys read in toStruct.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * The [StructDescriptor] of the ChangeToMode command response for the Laundry Washer Mode
 * cluster.
 */
public class LaundryWasherModeChangeToModeResponseStructDescriptor: StructDescriptor {

  private val descriptorMap = LaundryWasherModeTrait.ChangeToModeCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
  get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // status is required: a missing or non-UByte value makes the cast throw.
    val status: UByte = fields[LaundryWasherModeTrait.ChangeToModeCommand.Response.CommandFields.status] as UByte
    // statusText may be absent, in which case the response gets null.
    val statusText: String? = fields[LaundryWasherModeTrait.ChangeToModeCommand.Response.CommandFields.statusText] as String?
    return LaundryWasherModeTrait.ChangeToModeCommand.Response(
      status = status,
      statusText = statusText,
    )
  }

}
