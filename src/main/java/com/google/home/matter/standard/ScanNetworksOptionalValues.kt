/*
 * Holds the optional SSID and breadcrumb for a network scan, with flag 0 tracking ssid and flag 1
 * tracking breadcrumb.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

public class ScanNetworksOptionalValues : NetworkCommissioningTrait.ScanNetworksCommand.OptionalArgs {
  private val presentFlags = BooleanArray(2)

  override var ssid: ByteArray? = null
    set(`value`) {
      presentFlags[0] = true
      field = value
    }

  override var breadcrumb: ULong = 0u
    set(`value`) {
      presentFlags[1] = true
      field = value
    }

  public fun breadcrumbAsOptional(): OptionalValue<ULong> =
    if (presentFlags[1]) OptionalValue.present(breadcrumb)
    else OptionalValue.absent()

  /**
   * Setting ssid to null still marks it present, which yields a present null that differs from the
   * absent result of never setting it.
   */
  public fun ssidAsOptional(): OptionalValue<ByteArray?> =
    if (presentFlags[0]) OptionalValue.present(ssid)
    else OptionalValue.absent()
}
