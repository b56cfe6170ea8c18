/*
 * Describes the fields of the valve open-command request and rebuilds that request from a map of
 * decoded values. The field table is built from the CommandFields entries and exposed by id.
 * toStruct looks both fields up in a Field-keyed map and casts them into a Request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ValveConfigurationAndControlTrait.OpenCommand.Request.CommandFields
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt

/** StructDescriptor for [ValveConfigurationAndControlTrait.OpenCommand.Request] */
internal class OpenCommandRequestStructDescriptor : StructDescriptor {

  /**
   * Built once per descriptor, so every read of fields returns the same map.
   */
  private val descriptorMap = CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The casts are unchecked, and a null or absent entry fails the cast, so callers must supply
    // both fields.
    return ValveConfigurationAndControlTrait.OpenCommand.Request(
      @Suppress("UNCHECKED_CAST")
      fields[CommandFields.openDuration] as OptionalValue<UInt?>,

      @Suppress("UNCHECKED_CAST")
      fields[CommandFields.targetLevel] as OptionalValue<UByte>,
    )
  }
}
