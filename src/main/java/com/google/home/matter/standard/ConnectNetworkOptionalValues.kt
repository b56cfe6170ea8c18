/*
 * Tracks the optional breadcrumb for a connect-network command; breadcrumbAsOptional returns
 * absent until the setter has run, after which it is present even if 0u was assigned.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

public class ConnectNetworkOptionalValues :
  NetworkCommissioningTrait.ConnectNetworkCommand.OptionalArgs {
  private val presentFlags = BooleanArray(1)

  override var breadcrumb: ULong = 0u
    set(`value`) {
      presentFlags[0] = true
      field = value
    }

  public fun breadcrumbAsOptional(): OptionalValue<ULong> =
    if (presentFlags[0]) OptionalValue.present(breadcrumb)
    else OptionalValue.absent()
}
