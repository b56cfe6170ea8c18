/*
 * Converts field values into a LevelControlTrait.MoveWithOnOffCommand.Request, exposing its
 * CommandFields as the field table that toStruct's keys must come from.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt

internal class MoveWithOnOffCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Held per instance and shared by every read of fields rather than rebuilt.
   */
  private val fieldDescriptorMap =
    LevelControlTrait.MoveWithOnOffCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct {
    // Example: a map holding moveMode, optionsMask and optionsOverride but no rate builds a
    // request with rate null; dropping moveMode instead makes its non-null cast throw.
    return LevelControlTrait.MoveWithOnOffCommand.Request(
      moveMode =
        fields[LevelControlTrait.MoveWithOnOffCommand.Request.CommandFields.moveMode]
          as LevelControlTrait.MoveModeEnum,
      rate =
        fields[LevelControlTrait.MoveWithOnOffCommand.Request.CommandFields.rate] as UByte?,
      optionsMask =
        fields[LevelControlTrait.MoveWithOnOffCommand.Request.CommandFields.optionsMask]
          as LevelControlTrait.OptionsBitmap,
      optionsOverride =
        fields[LevelControlTrait.MoveWithOnOffCommand.Request.CommandFields.optionsOverride]
          as LevelControlTrait.OptionsBitmap,
    )
  }
}
