/*
 * LaunchUrl optional-args callback that does nothing, leaving the given args unchanged.
 */
package com.google.home.matter.standard

internal object LaunchUrlOptionalArgsSkip :
  (ContentLauncherTrait.LaunchUrlCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ContentLauncherTrait.LaunchUrlCommand.OptionalArgs) {}
}
