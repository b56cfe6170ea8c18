/*
 * Converts a generic Field-to-value map into a typed
 * ColorControlTrait.MoveSaturationCommand.Request. fields exposes the command's CommandFields
 * entries as a map keyed by UInt. toStruct looks up four values by those entries, casts each to
 * its exact type, and builds the Request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class MoveSaturationRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.MoveSaturationCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val moveMode =
      fields[ColorControlTrait.MoveSaturationCommand.Request.CommandFields.moveMode]
        as ColorControlTrait.MoveModeEnum
    // rate is UByte, 0 to 255, the same width as in MoveHueRequestStructDescriptor. A boxed Int or
    // UShort fails the cast even for a value like 10.
    val rate =
      fields[ColorControlTrait.MoveSaturationCommand.Request.CommandFields.rate] as UByte
    val optionsMask =
      fields[ColorControlTrait.MoveSaturationCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.MoveSaturationCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    // The two trailing arguments share the OptionsBitmap type, so swapping them here would compile
    // unnoticed.
    return ColorControlTrait.MoveSaturationCommand.Request(
      moveMode,
      rate,
      optionsMask,
      optionsOverride,
    )
  }
}
