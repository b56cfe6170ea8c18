package com.google.home.matter.standard

/** Leaves the HideApp optional arguments at their defaults. */
internal object HideAppOptionalArgsValidator :
  (ApplicationLauncherTrait.HideAppCommand.OptionalArgs) -> Unit {
  /**
   * Nothing is checked, so any argument set is accepted silently.
   */
  override fun invoke(args: ApplicationLauncherTrait.HideAppCommand.OptionalArgs) {}
}
