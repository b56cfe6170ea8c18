/*
 * Builds a LevelControlTrait.MoveCommand.Request from field values, with the request's
 * CommandFields entries serving both as the published field table and as the lookup keys.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt

internal class MoveCommandRequestStructDescriptor : StructDescriptor {
  private val fieldDescriptorMap = LevelControlTrait.MoveCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct {
    // rate is the only nullable field here, so a map without it yields a request with rate null,
    // while a missing moveMode or option bitmap makes the non-null cast throw.
    return LevelControlTrait.MoveCommand.Request(
      moveMode =
        fields[LevelControlTrait.MoveCommand.Request.CommandFields.moveMode]
          as LevelControlTrait.MoveModeEnum,
      rate =
        fields[LevelControlTrait.MoveCommand.Request.CommandFields.rate] as UByte?,
      optionsMask =
        fields[LevelControlTrait.MoveCommand.Request.CommandFields.optionsMask]
          as LevelControlTrait.OptionsBitmap,
      optionsOverride =
        fields[LevelControlTrait.MoveCommand.Request.CommandFields.optionsOverride]
          as LevelControlTrait.OptionsBitmap,
    )
  }
}
