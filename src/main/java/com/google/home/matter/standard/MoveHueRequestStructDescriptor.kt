/*
 * Rebuilds a ColorControlTrait.MoveHueCommand.Request from a generic field map, while fields lists
 * that command's CommandFields entries as a map keyed by UInt. toStruct reads four values by those
 * entry keys and calls the constructor positionally.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class MoveHueRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.MoveHueCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val moveMode =
      fields[ColorControlTrait.MoveHueCommand.Request.CommandFields.moveMode]
        as ColorControlTrait.MoveModeEnum
    // rate is UByte here, 0 to 255, whereas EnhancedMoveHueRequestStructDescriptor reads its rate
    // as UShort. A boxed UShort 200 fails this cast even though the number fits.
    val rate =
      fields[ColorControlTrait.MoveHueCommand.Request.CommandFields.rate] as UByte
    val optionsMask =
      fields[ColorControlTrait.MoveHueCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.MoveHueCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    // Arguments are positional, so the two OptionsBitmap values must stay in mask-then-override
    // order.
    return ColorControlTrait.MoveHueCommand.Request(moveMode, rate, optionsMask, optionsOverride)
  }
}
