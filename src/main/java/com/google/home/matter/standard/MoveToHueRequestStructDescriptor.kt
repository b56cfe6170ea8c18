/*
 * Converts a generic Field-to-value map into a typed ColorControlTrait.MoveToHueCommand.Request,
 * with fields exposing the command's CommandFields entries as a map keyed by UInt. toStruct reads
 * five entries with non-null casts and calls the constructor positionally.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class MoveToHueRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.MoveToHueCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // hue is UByte, 0 to 255, unlike the UShort enhancedHue in
    // EnhancedMoveToHueRequestStructDescriptor. A boxed UShort fails here even for small values.
    val hue =
      fields[ColorControlTrait.MoveToHueCommand.Request.CommandFields.hue] as UByte
    // Uses the same ColorControlTrait.DirectionEnum type as the enhanced move-to-hue descriptor.
    val direction =
      fields[ColorControlTrait.MoveToHueCommand.Request.CommandFields.direction]
        as ColorControlTrait.DirectionEnum
    val transitionTime =
      fields[ColorControlTrait.MoveToHueCommand.Request.CommandFields.transitionTime] as UShort
    val optionsMask =
      fields[ColorControlTrait.MoveToHueCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.MoveToHueCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    // Arguments are passed by position and must follow the Request constructor's parameter order.
    return ColorControlTrait.MoveToHueCommand.Request(
      hue,
      direction,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
