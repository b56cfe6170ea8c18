/*
 * Maps a generic Field-to-value map onto a typed ColorControlTrait.EnhancedStepHueCommand.Request.
 * fields lists this command's CommandFields entries as a map keyed by UInt. toStruct fetches each
 * value by those entries and passes them positionally to the constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class EnhancedStepHueRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.EnhancedStepHueCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val stepMode =
      fields[ColorControlTrait.EnhancedStepHueCommand.Request.CommandFields.stepMode]
        as ColorControlTrait.StepModeEnum
    // stepSize and transitionTime are both UShort here, unlike StepHueRequestStructDescriptor,
    // where both are UByte. Values boxed for one command therefore fail the other's casts.
    val stepSize =
      fields[ColorControlTrait.EnhancedStepHueCommand.Request.CommandFields.stepSize] as UShort
    val transitionTime =
      fields[ColorControlTrait.EnhancedStepHueCommand.Request.CommandFields.transitionTime]
        as UShort
    val optionsMask =
      fields[ColorControlTrait.EnhancedStepHueCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    // optionsMask and optionsOverride are both OptionsBitmap, so reordering them in the call below
    // compiles but exchanges their meaning.
    val optionsOverride =
      fields[ColorControlTrait.EnhancedStepHueCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.EnhancedStepHueCommand.Request(
      stepMode,
      stepSize,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
