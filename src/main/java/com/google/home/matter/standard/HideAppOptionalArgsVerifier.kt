package com.google.home.matter.standard

/** Leaves the HideApp optional arguments at their defaults. */
internal object HideAppOptionalArgsVerifier :
  (ApplicationLauncherTrait.HideAppCommand.OptionalArgs) -> Unit {
  /**
   * Accepts every argument set; the empty body can never throw.
   */
  override fun invoke(args: ApplicationLauncherTrait.HideAppCommand.OptionalArgs) {}
}
