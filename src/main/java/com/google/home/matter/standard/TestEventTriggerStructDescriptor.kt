/*
 * Turns a generic field-to-value map into a GeneralDiagnostics TestEventTrigger command request.
 * The field table is built once per descriptor from the command's field enum entries. toStruct
 * reads the key bytes and the trigger value from the map.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.ULong

/**
 * Descriptor for
 * [com.google.home.matter.standard.GeneralDiagnosticsTrait.TestEventTriggerCommand.Request] that
 * describes the fields of the struct.
 */
internal class TestEventTriggerStructDescriptor : StructDescriptor {
  private val fieldMap =
    GeneralDiagnosticsTrait.TestEventTriggerCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are to non-null types, so an absent or null field, or one of the wrong type,
    // throws.
    val enableKey = fields[GeneralDiagnosticsTrait.TestEventTriggerCommand.Request.CommandFields.enableKey] as ByteArray
    // The trigger must already be a ULong, so a plain Long value fails the cast.
    val eventTrigger = fields[GeneralDiagnosticsTrait.TestEventTriggerCommand.Request.CommandFields.eventTrigger] as ULong

    return GeneralDiagnosticsTrait.TestEventTriggerCommand.Request(enableKey, eventTrigger)
  }
}
