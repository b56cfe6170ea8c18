/*
 * Turns a generic field map into a NotifyUpdateApplied command request. The descriptor map is
 * built once from the request's CommandFields entries and returned by fields. toStruct reads
 * updateToken and softwareVersion by those entries and passes them to Request by name.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for the request message of the NotifyUpdateApplied Command.
 */
public object NotifyUpdateAppliedStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = 
  OtaSoftwareUpdateProviderTrait.NotifyUpdateAppliedCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are non-null, so a map lacking either field, or holding another type under it,
    // throws before the request is built.
    val updateToken: ByteArray = fields[
        OtaSoftwareUpdateProviderTrait.NotifyUpdateAppliedCommand.Request.CommandFields.updateToken] as ByteArray
    val softwareVersion: UInt = fields[
        OtaSoftwareUpdateProviderTrait.NotifyUpdateAppliedCommand.Request.CommandFields.softwareVersion] as UInt
    return OtaSoftwareUpdateProviderTrait.NotifyUpdateAppliedCommand.Request(
        updateToken = updateToken,
        softwareVersion = softwareVersion,
    )
  }
}
