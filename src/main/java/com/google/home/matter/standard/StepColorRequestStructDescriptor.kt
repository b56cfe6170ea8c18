/*
 * Turns a generic Field-to-value map into a ColorControlTrait.StepColorCommand.Request. fields
 * exposes the command's CommandFields entries as a map keyed by UInt. toStruct casts five
 * looked-up values and passes them in constructor order.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class StepColorRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.StepColorCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // stepX and stepY are signed Short, so negative steps such as -50 are accepted. A boxed UShort
    // fails this cast.
    val stepX =
      fields[ColorControlTrait.StepColorCommand.Request.CommandFields.stepX] as Short
    val stepY =
      fields[ColorControlTrait.StepColorCommand.Request.CommandFields.stepY] as Short
    // transitionTime is UShort, unlike the two signed steps, so a Short here throws
    // ClassCastException.
    val transitionTime =
      fields[ColorControlTrait.StepColorCommand.Request.CommandFields.transitionTime] as UShort
    val optionsMask =
      fields[ColorControlTrait.StepColorCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.StepColorCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.StepColorCommand.Request(
      stepX,
      stepY,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
