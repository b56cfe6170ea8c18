/*
 * Builds a typed ColorControlTrait.ColorLoopSetCommand.Request from a generic map of Field to
 * value. The fields property exposes the same command's CommandFields entries as a map keyed by
 * UInt. toStruct looks up each value by its CommandFields entry, so the input map must be keyed by
 * those exact Field objects.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class ColorLoopSetRequestStructDescriptor : StructDescriptor {

  /**
   * Evaluated once when the descriptor is constructed, so every read returns the same map
   * instance.
   */
  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.ColorLoopSetCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each lookup is followed by a non-null cast. A missing key, a null value, or a value of
    // another type (such as an Int where UShort is expected) throws instead of falling back to a
    // default.
    val updateFlags =
      fields[
        ColorControlTrait.ColorLoopSetCommand.Request.CommandFields.updateFlags] as ColorControlTrait.UpdateFlagsBitmap
    val action =
      fields[ColorControlTrait.ColorLoopSetCommand.Request.CommandFields.action]
        as ColorControlTrait.ColorLoopActionEnum
    val direction =
      fields[ColorControlTrait.ColorLoopSetCommand.Request.CommandFields.direction]
        as ColorControlTrait.ColorLoopDirectionEnum
    // time and startHue are both UShort, so swapping them in the positional constructor call below
    // would still compile and would silently exchange the two values.
    val time =
      fields[ColorControlTrait.ColorLoopSetCommand.Request.CommandFields.time] as UShort
    val startHue =
      fields[ColorControlTrait.ColorLoopSetCommand.Request.CommandFields.startHue] as UShort
    val optionsMask =
      fields[ColorControlTrait.ColorLoopSetCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.ColorLoopSetCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.ColorLoopSetCommand.Request(
      updateFlags,
      action,
      direction,
      time,
      startHue,
      optionsMask,
      optionsOverride,
    )
  }
}
