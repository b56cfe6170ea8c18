package com.google.home.matter.standard

/** Leaves the StopApp optional arguments at their defaults. */
internal object StopAppOptionalArgsValidator :
  (ApplicationLauncherTrait.StopAppCommand.OptionalArgs) -> Unit {
  /**
   * Performs no validation; every argument set passes through unchanged.
   */
  override fun invoke(args: ApplicationLauncherTrait.StopAppCommand.OptionalArgs) {}
}
