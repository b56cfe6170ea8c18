/*
 * Lets generic code treat the LaunchContentCommand request as a struct. fields maps a UInt key to
 * each CommandFields entry. toStruct rebuilds a LaunchContentCommand.Request from values keyed by
 * those same Field entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ContentLauncherTrait.ContentSearchStruct
import com.google.home.matter.standard.ContentLauncherTrait.LaunchContentCommand
import com.google.home.matter.standard.ContentLauncherTrait.LaunchContentCommand.Request.CommandFields
import com.google.home.matter.standard.ContentLauncherTrait.PlaybackPreferencesStruct
import com.google.home.toDescriptorMap
import kotlin.UInt

internal class LaunchContentCommandRequestFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

  /**
   * Each value is cast to its parameter type, so a missing or wrongly typed search or autoPlay
   * throws. The OptionalValue casts are unchecked generics, so their element types are not
   * verified at this point.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    LaunchContentCommand.Request(
      search = fields[CommandFields.search] as ContentSearchStruct,
      autoPlay = fields[CommandFields.autoPlay] as Boolean,
      data = fields[CommandFields.data] as OptionalValue<String>,
      playbackPreferences = fields[CommandFields.playbackPreferences] as OptionalValue<PlaybackPreferencesStruct>,
      useCurrentContext = fields[CommandFields.useCurrentContext] as OptionalValue<Boolean>,
    )
}
