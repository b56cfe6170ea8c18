/*
 * Records the optional breadcrumb for a Thread network add-or-update command and reports it as
 * present only after it has been assigned at least once.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

public class AddOrUpdateThreadNetworkOptionalValues :
  NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.OptionalArgs {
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
