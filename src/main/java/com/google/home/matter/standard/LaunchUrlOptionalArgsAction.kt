/*
 * LaunchUrl optional-args callback that only reads the ContentLauncher cluster id, leaving the
 * args unchanged.
 */
package com.google.home.matter.standard

internal object LaunchUrlOptionalArgsAction :
  (ContentLauncherTrait.LaunchUrlCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ContentLauncherTrait.LaunchUrlCommand.OptionalArgs) {
    ContentLauncher.clusterId
  }
}
