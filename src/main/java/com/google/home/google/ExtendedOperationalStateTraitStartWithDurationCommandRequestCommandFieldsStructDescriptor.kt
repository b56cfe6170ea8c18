/*
 * Turns a map of decoded command fields into a StartWithDurationCommand.Request, using the
 * descriptor map built from the request's CommandFields entries for id-to-Field lookup. Both
 * fields are required: each is cast to a non-null type, so a request map lacking either one makes
 * toStruct throw.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UInt

internal class ExtendedOperationalStateTraitStartWithDurationCommandRequestCommandFieldsStructDescriptor :
  StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    ExtendedOperationalStateTrait.StartWithDurationCommand.Request.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A null or missing operationZones entry throws here instead of becoming an empty list.
    val operationZones =
      (fields[
          ExtendedOperationalStateTrait.StartWithDurationCommand.Request.CommandFields
            .operationZones]
        as List<String>)
    val durationSeconds =
      (fields[
          ExtendedOperationalStateTrait.StartWithDurationCommand.Request.CommandFields.durationSeconds]
        as UInt)
    // The zones come first and the duration second, which matches the positional order the Request
    // constructor expects.
    return ExtendedOperationalStateTrait.StartWithDurationCommand.Request(
      operationZones,
      durationSeconds,
    )
  }
}
