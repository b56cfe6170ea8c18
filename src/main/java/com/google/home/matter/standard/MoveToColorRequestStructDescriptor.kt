/*
 * Builds a ColorControlTrait.MoveToColorCommand.Request from a generic field map, with fields
 * giving the command's CommandFields entries as a map keyed by UInt. toStruct reads five values
 * keyed by those entries and passes them positionally to the constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class MoveToColorRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.MoveToColorCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // colorX and colorY are unsigned UShort, unlike the signed Short rateX and rateY in
    // MoveColorRequestStructDescriptor. A boxed Short such as -5 fails this cast.
    val colorX =
      fields[ColorControlTrait.MoveToColorCommand.Request.CommandFields.colorX] as UShort
    val colorY =
      fields[ColorControlTrait.MoveToColorCommand.Request.CommandFields.colorY] as UShort
    // colorX, colorY and transitionTime are all UShort, so only their position in the Request call
    // distinguishes them.
    val transitionTime =
      fields[ColorControlTrait.MoveToColorCommand.Request.CommandFields.transitionTime] as UShort
    val optionsMask =
      fields[ColorControlTrait.MoveToColorCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.MoveToColorCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.MoveToColorCommand.Request(
      colorX,
      colorY,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
