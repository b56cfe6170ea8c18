/*
 * Maps field ids of the Actions trait's EnableActionCommand request to their descriptors and
 * rebuilds that request from values keyed by the same descriptors.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ActionsTrait.EnableActionCommand.Request
import com.google.home.matter.standard.ActionsTrait.EnableActionCommand.Request.CommandFields
import com.google.home.toDescriptorMap

/** Describes the fields of [Request] and builds a [Request] from their values. */
internal class EnableActionCommandStructDescriptor : StructDescriptor {
  /**
   * Built once per instance from every CommandFields entry, and the fields getter returns this
   * same map.
   */
  private val fieldDescriptors = CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * A missing or null value for either field makes its non-null cast throw; keys outside
   * CommandFields are ignored.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    Request(
      fields[CommandFields.actionId] as UShort,
      fields[CommandFields.invokeId] as OptionalValue<UInt>
    )
}
