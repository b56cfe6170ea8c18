package com.google.home.matter.standard

/** Leaves the LaunchApp optional arguments at their defaults. */
internal object LaunchAppOptionalArgsVerifier :
  (ApplicationLauncherTrait.LaunchAppCommand.OptionalArgs) -> Unit {
  /**
   * Empty body: accepts all argument values and never throws.
   */
  override fun invoke(args: ApplicationLauncherTrait.LaunchAppCommand.OptionalArgs) {}
}
