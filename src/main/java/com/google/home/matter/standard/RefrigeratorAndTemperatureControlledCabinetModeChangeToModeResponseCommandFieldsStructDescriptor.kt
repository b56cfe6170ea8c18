/*
 * Rebuilds a ChangeToMode command response from a map of decoded fields keyed by the response's
 * CommandFields entries, which also supply the tag table exposed as fields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt

internal class RefrigeratorAndTemperatureControlledCabinetModeChangeToModeResponseCommandFieldsStructDescriptor :
  StructDescriptor {
  private val fieldsByTag: Map<UInt, Field> =
    RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldsByTag

  /**
   * status is required, so an absent value makes its non-null cast throw; statusText may be
   * missing and then becomes null.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct = RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response(
    fields[RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response.CommandFields.status] as UByte,
    fields[RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response.CommandFields.statusText] as String?,
  )
}
