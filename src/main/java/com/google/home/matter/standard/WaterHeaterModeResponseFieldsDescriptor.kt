/*
 * Turns decoded ChangeToMode response fields into a Response struct, using a field table built
 * from the response's field entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

public class WaterHeaterModeResponseFieldsDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
      WaterHeaterModeTrait.ChangeToModeCommand.Response.CommandFields.entries.toDescriptorMap()

  /**
   * The status field is required, so a missing status throws at its cast. A missing statusText
   * becomes null.
   */
  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct = WaterHeaterModeTrait.ChangeToModeCommand.Response(status =
      fields[WaterHeaterModeTrait.ChangeToModeCommand.Response.CommandFields.status] as UByte, statusText =
      fields[WaterHeaterModeTrait.ChangeToModeCommand.Response.CommandFields.statusText] as String?)
}
