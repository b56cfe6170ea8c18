package com.google.home.matter.standard

/** Leaves the LaunchApp optional arguments at their defaults. */
internal object LaunchAppOptionalArgsValidator :
  (ApplicationLauncherTrait.LaunchAppCommand.OptionalArgs) -> Unit {
  /**
   * Empty body, so all argument values are accepted without error.
   */
  override fun invoke(args: ApplicationLauncherTrait.LaunchAppCommand.OptionalArgs) {}
}
