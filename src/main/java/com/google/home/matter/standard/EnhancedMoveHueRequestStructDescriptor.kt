/*
 * Rebuilds a ColorControlTrait.EnhancedMoveHueCommand.Request from a generic field-to-value map,
 * while fields describes the same command's CommandFields as a map keyed by UInt. toStruct reads
 * four entries by their CommandFields keys and passes them by position to the Request constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class EnhancedMoveHueRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.EnhancedMoveHueCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val moveMode =
      fields[ColorControlTrait.EnhancedMoveHueCommand.Request.CommandFields.moveMode]
        as ColorControlTrait.MoveModeEnum
    // rate must arrive boxed as UShort, in the range 0 to 65535. An Int such as 300 fails the cast
    // even though the number would fit.
    val rate =
      fields[ColorControlTrait.EnhancedMoveHueCommand.Request.CommandFields.rate] as UShort
    val optionsMask =
      fields[ColorControlTrait.EnhancedMoveHueCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    // optionsMask and optionsOverride share the OptionsBitmap type, so exchanging them in the call
    // below would still compile.
    val optionsOverride =
      fields[ColorControlTrait.EnhancedMoveHueCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.EnhancedMoveHueCommand.Request(
      moveMode,
      rate,
      optionsMask,
      optionsOverride,
    )
  }
}
