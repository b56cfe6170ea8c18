/*
 * Gathers optional arguments for the LaunchUrl command and tracks, per property, whether the
 * caller assigned it, so each can be converted to a present or absent OptionalValue. Unassigned
 * properties keep their default-constructed values but report absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ContentLauncherTrait.BrandingInformationStruct
import com.google.home.matter.standard.ContentLauncherTrait.LaunchUrlCommand
import com.google.home.matter.standard.ContentLauncherTrait.PlaybackPreferencesStruct

class ContentLauncherLaunchUrlOptionalValues : LaunchUrlCommand.OptionalArgs {
  /**
   * Index 0 is `displayString`, 1 is `brandingInformation` and 2 is `playbackPreferences`. The
   * AsOptional methods below read these indexes, which do not follow the order the methods are
   * declared in.
   */
  private val presenceFlags = BooleanArray(3)
  override var displayString: kotlin.String = ""
  set(value) {
      presenceFlags[0] = true
      field = value
  }

  override var brandingInformation: BrandingInformationStruct =
      ContentLauncherTrait.BrandingInformationStruct()
  set(value) {
      // Setting any struct, including a fresh default `BrandingInformationStruct()`, marks
      // `brandingInformation` present.
      presenceFlags[1] = true
      field = value
  }

  override var playbackPreferences: PlaybackPreferencesStruct =
      ContentLauncherTrait.PlaybackPreferencesStruct()
  set(value) {
      presenceFlags[2] = true
      field = value
  }

  fun brandingInformationAsOptional(): OptionalValue<BrandingInformationStruct> {
      return if (presenceFlags[1]) OptionalValue.present(brandingInformation) else
          OptionalValue.absent()
  }

  fun displayStringAsOptional(): OptionalValue<kotlin.String> {
      return if (presenceFlags[0]) OptionalValue.present(displayString) else
          OptionalValue.absent()
  }

  /**
   * If only `displayString` was set, this returns absent while `displayStringAsOptional` returns
   * present.
   */
  fun playbackPreferencesAsOptional(): OptionalValue<PlaybackPreferencesStruct> {
      return if (presenceFlags[2]) OptionalValue.present(playbackPreferences) else
          OptionalValue.absent()
  }
}
