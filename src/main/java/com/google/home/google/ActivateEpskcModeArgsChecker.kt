/*
 * Singleton function object that takes ActivateEpskcModeCommand optional arguments and leaves them
 * unchanged.
 */
package com.google.home.google

/** Empty [ThreadNetworkManagementTrait.ActivateEpskcModeCommand.OptionalArgs] block. */
internal object ActivateEpskcModeArgsChecker :
  (ThreadNetworkManagementTrait.ActivateEpskcModeCommand.OptionalArgs) -> Unit {
  /**
   * Reads nothing from args, so a call has no effect.
   */
  override fun invoke(args: ThreadNetworkManagementTrait.ActivateEpskcModeCommand.OptionalArgs) {}
}
