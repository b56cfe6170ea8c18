/*
 * Turns a generic field-to-value map into a GeneralDiagnostics TimeSnapshot command response. The
 * field table is built once per descriptor from the response's field enum entries. toStruct reads
 * the two timestamps from the map.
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
 * [com.google.home.matter.standard.GeneralDiagnosticsTrait.TimeSnapshotCommand.Response] that
 * describes the fields of the struct.
 */
internal class TimeSnapshotResponseStructDescriptor : StructDescriptor {
  private val fieldMap =
    GeneralDiagnosticsTrait.TimeSnapshotCommand.Response.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The system time is required, so a missing or null entry throws at this cast.
    val systemTimeMs = fields[GeneralDiagnosticsTrait.TimeSnapshotCommand.Response.CommandFields.systemTimeMs] as ULong
    // The cast is nullable, so an absent POSIX time becomes null instead of throwing; a value that
    // is not a ULong still throws.
    val posixTimeMs = fields[GeneralDiagnosticsTrait.TimeSnapshotCommand.Response.CommandFields.posixTimeMs] as ULong?

    return GeneralDiagnosticsTrait.TimeSnapshotCommand.Response(systemTimeMs, posixTimeMs)
  }
}
