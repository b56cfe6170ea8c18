/*
 * Builds a ColorControlTrait.MoveColorCommand.Request from a generic field map, with fields
 * exposing the command's CommandFields entries as a map keyed by UInt. toStruct casts four
 * looked-up values and passes them to the constructor by position.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class MoveColorRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.MoveColorCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // rateX and rateY are signed Short, so negative values such as -200 pass. A boxed UShort fails
    // this cast.
    val rateX =
      fields[ColorControlTrait.MoveColorCommand.Request.CommandFields.rateX] as Short
    val rateY =
      fields[ColorControlTrait.MoveColorCommand.Request.CommandFields.rateY] as Short
    val optionsMask =
      fields[ColorControlTrait.MoveColorCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.MoveColorCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    // rateX and rateY share a type, so the compiler would not flag them being swapped in this
    // positional call.
    return ColorControlTrait.MoveColorCommand.Request(
      rateX,
      rateY,
      optionsMask,
      optionsOverride,
    )
  }
}
