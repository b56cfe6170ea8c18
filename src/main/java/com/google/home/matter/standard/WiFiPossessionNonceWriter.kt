/*
 * Puts a byte array into the caller's encoder map under the Wi-Fi add-or-update possession-nonce
 * key, and a repeat call replaces the earlier value.
 */
package com.google.home.matter.standard

internal class WiFiPossessionNonceWriter(
  private val encoder: MutableMap<Any, Any>,
) : (ByteArray) -> Unit {
  override fun invoke(value: ByteArray) {
    encoder[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.CommandFields
        .possessionNonce] = value
  }
}
