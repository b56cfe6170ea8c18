/*
 * Converts a generic Field-to-value map into a ColorControlTrait.StepHueCommand.Request, with
 * fields exposing the command's CommandFields entries as a map keyed by UInt. toStruct reads five
 * values by those entry keys and calls the constructor positionally.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class StepHueRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.StepHueCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val stepMode =
      fields[ColorControlTrait.StepHueCommand.Request.CommandFields.stepMode]
        as ColorControlTrait.StepModeEnum
    // stepSize is UByte, 0 to 255, narrower than the UShort stepSize of
    // EnhancedStepHueRequestStructDescriptor.
    val stepSize =
      fields[ColorControlTrait.StepHueCommand.Request.CommandFields.stepSize] as UByte
    // transitionTime is UByte here rather than the UShort used by most descriptors in this
    // package. A value of 300 cannot be expressed, and a boxed UShort fails the cast.
    val transitionTime =
      fields[ColorControlTrait.StepHueCommand.Request.CommandFields.transitionTime] as UByte
    val optionsMask =
      fields[ColorControlTrait.StepHueCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.StepHueCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    // stepSize and transitionTime are both UByte, so only position keeps them apart in this call.
    return ColorControlTrait.StepHueCommand.Request(
      stepMode,
      stepSize,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
