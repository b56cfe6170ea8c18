/*
 * Puts a byte array into the caller's encoder map under the Wi-Fi add-or-update client-identifier
 * key, and a repeat call replaces the earlier value.
 */
package com.google.home.matter.standard

internal class WiFiClientIdentifierWriter(
  private val encoder: MutableMap<Any, Any>,
) : (ByteArray) -> Unit {
  override fun invoke(value: ByteArray) {
    encoder[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.CommandFields
        .clientIdentifier] = value
  }
}
