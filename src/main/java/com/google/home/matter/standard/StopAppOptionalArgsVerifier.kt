package com.google.home.matter.standard

/** Leaves the StopApp optional arguments at their defaults. */
internal object StopAppOptionalArgsVerifier :
  (ApplicationLauncherTrait.StopAppCommand.OptionalArgs) -> Unit {
  /**
   * No checks run here, so any argument set is accepted.
   */
  override fun invoke(args: ApplicationLauncherTrait.StopAppCommand.OptionalArgs) {}
}
