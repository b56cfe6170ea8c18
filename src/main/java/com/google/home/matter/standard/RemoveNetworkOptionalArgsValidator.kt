/*
 * Called with the remove-network optional arguments, it reads none of them and returns without
 * throwing.
 */
package com.google.home.matter.standard

internal object RemoveNetworkOptionalArgsValidator :
    (NetworkCommissioningTrait.RemoveNetworkCommand.OptionalArgs) -> Unit {
  override fun invoke(
    args: NetworkCommissioningTrait.RemoveNetworkCommand.OptionalArgs,
  ) {
  }
}
