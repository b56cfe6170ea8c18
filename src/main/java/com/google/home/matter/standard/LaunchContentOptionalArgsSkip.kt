/*
 * LaunchContent optional-args callback that does nothing, leaving the given args unchanged.
 */
package com.google.home.matter.standard

internal object LaunchContentOptionalArgsSkip :
  (ContentLauncherTrait.LaunchContentCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ContentLauncherTrait.LaunchContentCommand.OptionalArgs) {}
}
