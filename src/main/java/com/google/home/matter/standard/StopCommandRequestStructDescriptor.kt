/*
 * Builds a LevelControlTrait.StopCommand.Request from just two option bitmaps and exposes the
 * request's CommandFields as its field table.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap
import kotlin.UInt

internal class StopCommandRequestStructDescriptor : StructDescriptor {
  private val fieldDescriptorMap =
    LevelControlTrait.StopCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct {
    // Both values are cast to non-null OptionsBitmap, so an empty map or one missing either bitmap
    // throws rather than producing a request.
    return LevelControlTrait.StopCommand.Request(
      optionsMask =
        fields[LevelControlTrait.StopCommand.Request.CommandFields.optionsMask]
          as LevelControlTrait.OptionsBitmap,
      optionsOverride =
        fields[LevelControlTrait.StopCommand.Request.CommandFields.optionsOverride]
          as LevelControlTrait.OptionsBitmap,
    )
  }
}
