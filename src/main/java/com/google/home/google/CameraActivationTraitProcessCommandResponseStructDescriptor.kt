/*
 * Turns a field-to-value map into the CameraActivation ProcessCommand response, with a numeric-id
 * field map built once from the response's CommandFields entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UInt

public object CameraActivationTraitProcessCommandResponseStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
      CameraActivationTrait.ProcessCommand.Response.CommandFields.entries.toDescriptorMap()

  override public val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override public fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both fields are cast to nullable types, so an absent entry gives null rather than an
    // exception.
    return CameraActivationTrait.ProcessCommand.Response(
        response =
            fields[CameraActivationTrait.ProcessCommand.Response.CommandFields.response] as
                ByteArray?,
        firmwareErrorMessage =
            fields[CameraActivationTrait.ProcessCommand.Response.CommandFields.firmwareErrorMessage]
                as String?,
    )
  }
}
