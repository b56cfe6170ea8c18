/*
 * Turns a generic Field-to-value map into a ColorControlTrait.MoveColorTemperatureCommand.Request.
 * fields exposes the command's CommandFields entries keyed by UInt. toStruct reads six values with
 * non-null casts and passes them by position to the constructor. A missing or mistyped entry
 * throws before any Request is built.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class MoveColorTemperatureRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.MoveColorTemperatureCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val moveMode =
      fields[ColorControlTrait.MoveColorTemperatureCommand.Request.CommandFields.moveMode]
        as ColorControlTrait.MoveModeEnum
    val rate =
      fields[ColorControlTrait.MoveColorTemperatureCommand.Request.CommandFields.rate] as UShort
    // Minimum and maximum are read as independent UShort values, and no ordering between them is
    // enforced here. A pair such as 500 and 150 reaches the Request exactly as given.
    val colorTemperatureMinimumMireds =
      fields[
        ColorControlTrait.MoveColorTemperatureCommand.Request.CommandFields
          .colorTemperatureMinimumMireds] as UShort
    val colorTemperatureMaximumMireds =
      fields[
        ColorControlTrait.MoveColorTemperatureCommand.Request.CommandFields
          .colorTemperatureMaximumMireds] as UShort
    val optionsMask =
      fields[ColorControlTrait.MoveColorTemperatureCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.MoveColorTemperatureCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    // Six arguments go in by position. rate, minimum and maximum are all UShort, and the two
    // bitmaps share a type, so any reorder within those groups would still compile.
    return ColorControlTrait.MoveColorTemperatureCommand.Request(
      moveMode,
      rate,
      colorTemperatureMinimumMireds,
      colorTemperatureMaximumMireds,
      optionsMask,
      optionsOverride,
    )
  }
}
