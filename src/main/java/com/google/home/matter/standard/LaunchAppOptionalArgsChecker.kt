package com.google.home.matter.standard

/** Leaves the LaunchApp optional arguments at their defaults. */
internal object LaunchAppOptionalArgsChecker :
  (ApplicationLauncherTrait.LaunchAppCommand.OptionalArgs) -> Unit {
  /**
   * Empty body, so every argument set is accepted and nothing throws.
   */
  override fun invoke(args: ApplicationLauncherTrait.LaunchAppCommand.OptionalArgs) {}
}
