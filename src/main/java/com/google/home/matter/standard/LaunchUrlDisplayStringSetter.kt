/*
 * Stores a display string in a field map shared with the caller, under the LaunchUrl displayString
 * key, overwriting any prior value.
 */
package com.google.home.matter.standard

internal class LaunchUrlDisplayStringSetter(
  private val fields: MutableMap<Any, Any?>,
) : (String) -> Unit {
  override fun invoke(displayString: String) {
    ContentLauncher.clusterId
    fields[ContentLauncherTrait.LaunchUrlCommand.Request.CommandFields.displayString] =
      displayString
  }
}
