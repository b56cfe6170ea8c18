/*
 * Converts a map of field values into a LevelControlTrait.MoveToLevelCommand.Request; its field
 * table comes from the same CommandFields entries that toStruct uses as keys.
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

internal class MoveToLevelCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Computed once at construction, so every read of fields returns the same map instance.
   */
  private val fieldDescriptorMap =
    LevelControlTrait.MoveToLevelCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct {
    // level and the two option bitmaps must be present with matching types or the cast throws; a
    // map holding only those three yields a request with transitionTime null.
    return LevelControlTrait.MoveToLevelCommand.Request(
      level =
        fields[LevelControlTrait.MoveToLevelCommand.Request.CommandFields.level]
          as UByte,
      transitionTime =
        fields[LevelControlTrait.MoveToLevelCommand.Request.CommandFields.transitionTime]
          as UShort?,
      optionsMask =
        fields[LevelControlTrait.MoveToLevelCommand.Request.CommandFields.optionsMask]
          as LevelControlTrait.OptionsBitmap,
      optionsOverride =
        fields[LevelControlTrait.MoveToLevelCommand.Request.CommandFields.optionsOverride]
          as LevelControlTrait.OptionsBitmap,
    )
  }
}
