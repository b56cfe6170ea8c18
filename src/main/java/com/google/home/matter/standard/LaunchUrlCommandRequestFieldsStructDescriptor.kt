/*
 * Lets generic code treat the LaunchUrlCommand request as a struct. fields maps a UInt key to each
 * CommandFields entry. toStruct rebuilds a LaunchUrlCommand.Request from values keyed by those
 * same Field entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ContentLauncherTrait.BrandingInformationStruct
import com.google.home.matter.standard.ContentLauncherTrait.LaunchUrlCommand
import com.google.home.matter.standard.ContentLauncherTrait.LaunchUrlCommand.Request.CommandFields
import com.google.home.matter.standard.ContentLauncherTrait.PlaybackPreferencesStruct
import com.google.home.toDescriptorMap
import kotlin.UInt

internal class LaunchUrlCommandRequestFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

  /**
   * Each value is cast to its parameter type, so a missing or non-String contentUrl throws. The
   * three OptionalValue casts are unchecked generics, so their element types are not verified at
   * this point.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    LaunchUrlCommand.Request(
      contentUrl = fields[CommandFields.contentUrl] as String,
      displayString = fields[CommandFields.displayString] as OptionalValue<String>,
      brandingInformation = fields[CommandFields.brandingInformation] as OptionalValue<BrandingInformationStruct>,
      playbackPreferences = fields[CommandFields.playbackPreferences] as OptionalValue<PlaybackPreferencesStruct>,
    )
}
