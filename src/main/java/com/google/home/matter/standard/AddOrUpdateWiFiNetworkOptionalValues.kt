/*
 * Collects the four optional arguments of a Wi-Fi network add-or-update command, and each setter
 * raises its own slot in a shared flag array. Each AsOptional getter reads its slot, so a value
 * left at its default 0u or empty array is reported absent, while explicitly assigning that same
 * default makes it present.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

public class AddOrUpdateWiFiNetworkOptionalValues :
  NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.OptionalArgs {
  /**
   * Slot order is 0 breadcrumb, 1 networkIdentity, 2 clientIdentifier, 3 possessionNonce, and each
   * getter must read the slot that matches its setter.
   */
  private val presentFlags = BooleanArray(4)

  override var breadcrumb: ULong = 0u
    set(`value`) {
      presentFlags[0] = true
      field = value
    }

  override var networkIdentity: ByteArray = byteArrayOf()
    set(`value`) {
      presentFlags[1] = true
      field = value
    }

  override var clientIdentifier: ByteArray = byteArrayOf()
    set(`value`) {
      presentFlags[2] = true
      field = value
    }

  override var possessionNonce: ByteArray = byteArrayOf()
    set(`value`) {
      presentFlags[3] = true
      field = value
    }

  public fun breadcrumbAsOptional(): OptionalValue<ULong> =
    if (presentFlags[0]) OptionalValue.present(breadcrumb)
    else OptionalValue.absent()

  public fun clientIdentifierAsOptional(): OptionalValue<ByteArray> =
    if (presentFlags[2]) OptionalValue.present(clientIdentifier)
    else OptionalValue.absent()

  public fun networkIdentityAsOptional(): OptionalValue<ByteArray> =
    if (presentFlags[1]) OptionalValue.present(networkIdentity)
    else OptionalValue.absent()

  public fun possessionNonceAsOptional(): OptionalValue<ByteArray> =
    if (presentFlags[3]) OptionalValue.present(possessionNonce)
    else OptionalValue.absent()
}
