/*
 * Rebuilds a ColorControlTrait.StopMoveStepCommand.Request from a generic field map using only the
 * two options bitmaps, the smallest field set of the descriptors here. fields exposes the
 * command's CommandFields entries as a map keyed by UInt.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class StopMoveStepRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.StopMoveStepCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only these two keys are read, and any other entries in the input map are ignored. Each must
    // be present and non-null, or the cast throws.
    val optionsMask =
      fields[ColorControlTrait.StopMoveStepCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.StopMoveStepCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.StopMoveStepCommand.Request(optionsMask, optionsOverride)
  }
}
