package com.google.home.matter.standard

/** No-op optional arguments block for the Login command. */
internal object NoOpAccountLoginArgs : (AccountLoginTrait.LoginCommand.OptionalArgs) -> Unit {
  /**
   * Accepts the args block and leaves every optional Login argument unset.
   */
  override fun invoke(args: AccountLoginTrait.LoginCommand.OptionalArgs) {
    // No arguments to set
  }
}
