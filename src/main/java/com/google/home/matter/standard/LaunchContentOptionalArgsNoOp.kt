/*
 * LaunchContent optional-args callback with an empty body, so the args pass through unchanged.
 */
package com.google.home.matter.standard

internal object LaunchContentOptionalArgsNoOp :
  (ContentLauncherTrait.LaunchContentCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ContentLauncherTrait.LaunchContentCommand.OptionalArgs) {}
}
