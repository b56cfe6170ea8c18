/*
 * LaunchUrl optional-args callback with an empty body, so the args pass through unchanged.
 */
package com.google.home.matter.standard

internal object LaunchUrlOptionalArgsNoOp :
  (ContentLauncherTrait.LaunchUrlCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ContentLauncherTrait.LaunchUrlCommand.OptionalArgs) {}
}
