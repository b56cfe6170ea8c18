/*
 * Builds a LevelControlTrait.StepCommand.Request from a map of decoded field values, and exposes
 * that request's field table keyed by UInt. toStruct looks values up by the same CommandFields
 * entries that the table is built from.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

internal class LevelControlStepCommandRequestStructDescriptor : StructDescriptor {
  private val fieldDescriptorMap =
    LevelControlTrait.StepCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct {
    // stepMode, stepSize and both option bitmaps are cast to non-null types, so a missing entry or
    // a value of another type throws. Only transitionTime may be absent, and then it becomes null.
    // Keys other than these five are ignored.
    return LevelControlTrait.StepCommand.Request(
      stepMode =
        fields[LevelControlTrait.StepCommand.Request.CommandFields.stepMode]
          as LevelControlTrait.StepModeEnum,
      stepSize =
        fields[LevelControlTrait.StepCommand.Request.CommandFields.stepSize] as UByte,
      transitionTime =
        fields[LevelControlTrait.StepCommand.Request.CommandFields.transitionTime] as UShort?,
      optionsMask =
        fields[LevelControlTrait.StepCommand.Request.CommandFields.optionsMask]
          as LevelControlTrait.OptionsBitmap,
      optionsOverride =
        fields[LevelControlTrait.StepCommand.Request.CommandFields.optionsOverride]
          as LevelControlTrait.OptionsBitmap,
    )
  }
}
