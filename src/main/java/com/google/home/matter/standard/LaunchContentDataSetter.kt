/*
 * Writes a string into a field map shared with the caller, under the LaunchContent request's data
 * key.
 */
package com.google.home.matter.standard

internal class LaunchContentDataSetter(
  private val fields: MutableMap<Any, Any?>,
) : (String) -> Unit {
  override fun invoke(data: String) {
    ContentLauncher.clusterId
    fields[ContentLauncherTrait.LaunchContentCommand.Request.CommandFields.data] = data
  }
}
