/*
 * Stores a playback preferences struct in a field map shared with the caller, under the
 * LaunchContent playbackPreferences key, replacing any value set earlier.
 */
package com.google.home.matter.standard

internal class LaunchContentPlaybackPreferencesSetter(
  private val fields: MutableMap<Any, Any?>,
) : (ContentLauncherTrait.PlaybackPreferencesStruct) -> Unit {
  override fun invoke(
    playbackPreferences: ContentLauncherTrait.PlaybackPreferencesStruct
  ) {
    ContentLauncher.clusterId
    fields[
      ContentLauncherTrait.LaunchContentCommand.Request.CommandFields.playbackPreferences
    ] =
      playbackPreferences
  }
}
