/*
 * Singleton function object that receives ActivateEpskcModeCommand optional arguments and does
 * nothing with them.
 */
package com.google.home.google

/** Empty [ThreadNetworkManagementTrait.ActivateEpskcModeCommand.OptionalArgs] block. */
internal object ActivateEpskcModeArgsInitializer :
  (ThreadNetworkManagementTrait.ActivateEpskcModeCommand.OptionalArgs) -> Unit {
  /**
   * The body is empty, so args stays unchanged after the call.
   */
  override fun invoke(args: ThreadNetworkManagementTrait.ActivateEpskcModeCommand.OptionalArgs) {}
}
