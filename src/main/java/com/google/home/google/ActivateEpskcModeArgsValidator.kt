/*
 * Singleton function object that takes ActivateEpskcModeCommand optional arguments without
 * inspecting them.
 */
package com.google.home.google

/** Empty [ThreadNetworkManagementTrait.ActivateEpskcModeCommand.OptionalArgs] block. */
internal object ActivateEpskcModeArgsValidator :
  (ThreadNetworkManagementTrait.ActivateEpskcModeCommand.OptionalArgs) -> Unit {
  /**
   * Nothing is rejected or changed here, so any args value passes.
   */
  override fun invoke(args: ThreadNetworkManagementTrait.ActivateEpskcModeCommand.OptionalArgs) {}
}
