package com.google.home.matter.standard

/** Leaves the HideApp optional arguments at their defaults. */
internal object HideAppOptionalArgsChecker :
  (ApplicationLauncherTrait.HideAppCommand.OptionalArgs) -> Unit {
  /**
   * Empty body: every argument set passes, and nothing is thrown.
   */
  override fun invoke(args: ApplicationLauncherTrait.HideAppCommand.OptionalArgs) {}
}
