/*
 * LaunchContent optional-args callback that only reads the ContentLauncher cluster id and leaves
 * the args unchanged.
 */
package com.google.home.matter.standard

internal object LaunchContentOptionalArgsAction :
  (ContentLauncherTrait.LaunchContentCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ContentLauncherTrait.LaunchContentCommand.OptionalArgs) {
    ContentLauncher.clusterId
  }
}
