/*
 * Collects optional arguments for the LaunchContent command and records which ones the caller
 * assigned, so each can become a present or absent OptionalValue. Properties start at defaults,
 * and only their setters flip the flags.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ContentLauncherTrait.LaunchContentCommand
import com.google.home.matter.standard.ContentLauncherTrait.PlaybackPreferencesStruct

class ContentLauncherLaunchContentOptionalValues : LaunchContentCommand.OptionalArgs {
  /**
   * Indexes 0, 1 and 2 track `data`, `playbackPreferences` and `useCurrentContext` respectively.
   */
  private val presenceFlags = BooleanArray(3)

  override var data: kotlin.String = ""
  set(value) {
      presenceFlags[0] = true
      field = value
  }

  override var playbackPreferences: PlaybackPreferencesStruct =
      ContentLauncherTrait.PlaybackPreferencesStruct()
  set(value) {
      presenceFlags[1] = true
      field = value
  }

  override var useCurrentContext: Boolean = false
  set(value) {
      // Assigning false still marks `useCurrentContext` present, so it is sent as
      // `present(false)`, which differs from leaving it unset.
      presenceFlags[2] = true
      field = value
  }

  /**
   * Returns absent unless `data` was assigned, so the default empty string is never sent unless
   * the caller set it.
   */
  fun dataAsOptional(): OptionalValue<kotlin.String> {
      return if (presenceFlags[0]) OptionalValue.present(data) else OptionalValue.absent()
  }

  fun playbackPreferencesAsOptional(): OptionalValue<PlaybackPreferencesStruct> {
      return if (presenceFlags[1]) OptionalValue.present(playbackPreferences) else
          OptionalValue.absent()
  }

  fun useCurrentContextAsOptional(): OptionalValue<Boolean> {
      return if (presenceFlags[2]) OptionalValue.present(useCurrentContext) else
          OptionalValue.absent()
  }
}
