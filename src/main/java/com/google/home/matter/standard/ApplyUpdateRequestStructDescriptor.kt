/*
 * Turns a generic field map into an ApplyUpdateRequest command request. The descriptor map is
 * built once from the request's CommandFields entries and exposed through fields. toStruct reads
 * updateToken and newVersion from a map keyed by those same Field entries and passes them to
 * Request by name.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for the request message of the ApplyUpdateRequest Command.
 */
public object ApplyUpdateRequestStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = 
  OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are to non-null types, so a missing or wrongly typed entry throws instead of
    // yielding null.
    val updateToken: ByteArray = fields[
        OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Request.CommandFields.updateToken] as ByteArray
    val newVersion: UInt = fields[
        OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Request.CommandFields.newVersion] as UInt
    return OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Request(
        updateToken = updateToken,
        newVersion = newVersion,
    )
  }
}
