package com.google.home.matter.standard

/** Empty ActionsTrait.PauseActionCommand OptionalArgs block; sets no optional arguments. */
internal object PauseActionOptionalArgsHandler :
  (ActionsTrait.PauseActionCommand.OptionalArgs) -> Unit {
  /**
   * Leaves args untouched, so any optional argument stays as already set.
   */
  override fun invoke(args: ActionsTrait.PauseActionCommand.OptionalArgs) {
  }
}
