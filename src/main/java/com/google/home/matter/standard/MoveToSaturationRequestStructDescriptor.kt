/*
 * Builds a ColorControlTrait.MoveToSaturationCommand.Request from a generic field map, while
 * fields exposes the command's CommandFields entries as a map keyed by UInt. toStruct reads four
 * values keyed by those entries and passes them by position.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class MoveToSaturationRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.MoveToSaturationCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // saturation is UByte, 0 to 255, so a value such as 300 cannot be supplied. A boxed Int fails
    // the cast.
    val saturation =
      fields[ColorControlTrait.MoveToSaturationCommand.Request.CommandFields.saturation]
        as UByte
    val transitionTime =
      fields[ColorControlTrait.MoveToSaturationCommand.Request.CommandFields.transitionTime]
        as UShort
    val optionsMask =
      fields[ColorControlTrait.MoveToSaturationCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    // optionsMask and optionsOverride are both OptionsBitmap, so the compiler would accept them in
    // either order in the call below.
    val optionsOverride =
      fields[ColorControlTrait.MoveToSaturationCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.MoveToSaturationCommand.Request(
      saturation,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
