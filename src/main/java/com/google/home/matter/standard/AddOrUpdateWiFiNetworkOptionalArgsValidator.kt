/*
 * Called with the Wi-Fi add-or-update command's optional arguments, it reads none of them and
 * returns without throwing.
 */
package com.google.home.matter.standard

internal object AddOrUpdateWiFiNetworkOptionalArgsValidator :
    (NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.OptionalArgs) -> Unit {
  override fun invoke(
    args: NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.OptionalArgs,
  ) {
  }
}
