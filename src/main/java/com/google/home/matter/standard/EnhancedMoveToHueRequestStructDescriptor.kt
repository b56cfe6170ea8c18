/*
 * Turns a generic field map into a ColorControlTrait.EnhancedMoveToHueCommand.Request, with fields
 * exposing the command's CommandFields entries as a map keyed by UInt. toStruct reads five values
 * keyed by those entries, casts each to its exact type, and hands them in order to the Request
 * constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class EnhancedMoveToHueRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.EnhancedMoveToHueCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Keys are the enum entries themselves. A map keyed by another command's entries that share a
    // name misses here, and the non-null cast then throws.
    val enhancedHue =
      fields[ColorControlTrait.EnhancedMoveToHueCommand.Request.CommandFields.enhancedHue]
        as UShort
    // direction is cast to ColorControlTrait.DirectionEnum, a different type from the
    // ColorLoopDirectionEnum read by the loop command, so a value from one cannot stand in for the
    // other.
    val direction =
      fields[ColorControlTrait.EnhancedMoveToHueCommand.Request.CommandFields.direction]
        as ColorControlTrait.DirectionEnum
    // enhancedHue and transitionTime are both UShort, so only their position in the Request call
    // keeps them apart.
    val transitionTime =
      fields[ColorControlTrait.EnhancedMoveToHueCommand.Request.CommandFields.transitionTime]
        as UShort
    val optionsMask =
      fields[ColorControlTrait.EnhancedMoveToHueCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.EnhancedMoveToHueCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.EnhancedMoveToHueCommand.Request(
      enhancedHue,
      direction,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
