package com.google.home.matter.standard

/** Leaves the StopApp optional arguments at their defaults. */
internal object StopAppOptionalArgsChecker :
  (ApplicationLauncherTrait.StopAppCommand.OptionalArgs) -> Unit {
  /**
   * Does nothing with the arguments; it accepts all values without throwing.
   */
  override fun invoke(args: ApplicationLauncherTrait.StopAppCommand.OptionalArgs) {}
}
