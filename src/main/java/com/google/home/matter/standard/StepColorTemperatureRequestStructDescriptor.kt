/*
 * Rebuilds a ColorControlTrait.StepColorTemperatureCommand.Request from a generic field map, the
 * largest field set among these descriptors. fields lists the command's CommandFields entries as a
 * map keyed by UInt. toStruct reads seven values with non-null casts and passes them positionally,
 * so any absent or mistyped entry throws before the Request exists.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class StepColorTemperatureRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.StepColorTemperatureCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val stepMode =
      fields[ColorControlTrait.StepColorTemperatureCommand.Request.CommandFields.stepMode]
        as ColorControlTrait.StepModeEnum
    // stepSize is UShort here, unlike StepHueRequestStructDescriptor and
    // StepSaturationRequestStructDescriptor, which read it as UByte.
    val stepSize =
      fields[ColorControlTrait.StepColorTemperatureCommand.Request.CommandFields.stepSize]
        as UShort
    val transitionTime =
      fields[ColorControlTrait.StepColorTemperatureCommand.Request.CommandFields.transitionTime]
        as UShort
    // Minimum and maximum are taken as they are, with no check that the minimum does not exceed
    // the maximum. 400 and 200 pass through unchanged.
    val colorTemperatureMinimumMireds =
      fields[
        ColorControlTrait.StepColorTemperatureCommand.Request.CommandFields
          .colorTemperatureMinimumMireds] as UShort
    val colorTemperatureMaximumMireds =
      fields[
        ColorControlTrait.StepColorTemperatureCommand.Request.CommandFields
          .colorTemperatureMaximumMireds] as UShort
    val optionsMask =
      fields[ColorControlTrait.StepColorTemperatureCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.StepColorTemperatureCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    // stepSize, transitionTime, minimum and maximum are four consecutive UShort arguments, so any
    // reorder among them compiles silently.
    return ColorControlTrait.StepColorTemperatureCommand.Request(
      stepMode,
      stepSize,
      transitionTime,
      colorTemperatureMinimumMireds,
      colorTemperatureMaximumMireds,
      optionsMask,
      optionsOverride,
    )
  }
}
