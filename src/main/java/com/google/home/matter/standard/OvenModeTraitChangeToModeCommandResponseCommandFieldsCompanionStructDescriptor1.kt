/*
 * Turns a generic field map into a change-to-mode response, with field IDs drawn from the
 * response's CommandFields entries. status uses a non-null cast, so a missing entry throws, while
 * a missing statusText simply becomes null.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal object OvenModeTraitChangeToModeCommandResponseCommandFieldsCompanionStructDescriptor1 :
  StructDescriptor {
  override val fields: Map<UInt, Field> =
      OvenModeTrait.ChangeToModeCommand.Response.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    return OvenModeTrait.ChangeToModeCommand.Response(

      status = fields[ OvenModeTrait.ChangeToModeCommand.Response.CommandFields.status] as UByte,

      statusText = fields[ OvenModeTrait.ChangeToModeCommand.Response.CommandFields.statusText] as String?,

    )
  }
}
