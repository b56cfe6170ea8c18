/*
 * Stores a playback preferences struct in a field map shared with the caller, under the LaunchUrl
 * playbackPreferences key, replacing any earlier value for that key.
 */
package com.google.home.matter.standard

internal class LaunchUrlPlaybackPreferencesSetter(
  private val fields: MutableMap<Any, Any?>,
) : (ContentLauncherTrait.PlaybackPreferencesStruct) -> Unit {
  override fun invoke(
    playbackPreferences: ContentLauncherTrait.PlaybackPreferencesStruct
  ) {
    ContentLauncher.clusterId
    fields[
      ContentLauncherTrait.LaunchUrlCommand.Request.CommandFields.playbackPreferences
    ] =
      playbackPreferences
  }
}
