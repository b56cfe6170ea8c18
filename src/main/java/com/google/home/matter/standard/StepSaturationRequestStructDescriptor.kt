/*
 * Builds a ColorControlTrait.StepSaturationCommand.Request from a generic field map. fields
 * exposes the command's CommandFields entries as a map keyed by UInt. toStruct looks up five
 * values by those entries and passes them to the constructor in order.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class StepSaturationRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.StepSaturationCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val stepMode =
      fields[ColorControlTrait.StepSaturationCommand.Request.CommandFields.stepMode]
        as ColorControlTrait.StepModeEnum
    // stepSize is UByte, 0 to 255, the same width as in StepHueRequestStructDescriptor.
    val stepSize =
      fields[ColorControlTrait.StepSaturationCommand.Request.CommandFields.stepSize] as UByte
    // transitionTime is also UByte here, so values above 255 cannot be supplied, and a boxed
    // UShort transition time fails this cast.
    val transitionTime =
      fields[ColorControlTrait.StepSaturationCommand.Request.CommandFields.transitionTime] as UByte
    val optionsMask =
      fields[ColorControlTrait.StepSaturationCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.StepSaturationCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    // stepSize and transitionTime share the UByte type, and the two bitmaps share OptionsBitmap,
    // so swaps within either pair would compile.
    return ColorControlTrait.StepSaturationCommand.Request(
      stepMode,
      stepSize,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
