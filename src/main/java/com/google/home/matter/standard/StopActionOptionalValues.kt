/*
 * Holds the optional invokeId argument of the stop-action command and records whether a caller
 * ever assigned it.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

class StopActionOptionalValues : ActionsTrait.StopActionCommand.OptionalArgs {
  private val invokeIdPresent = BooleanArray(1)

  override var invokeId: UInt = 0u
    set(value) {
      // Any assignment, even 0u, marks the value present.
      invokeIdPresent[0] = true
      field = value
    }

  public fun invokeIdAsOptional(): OptionalValue<UInt> =
    if (invokeIdPresent[0]) OptionalValue.present(invokeId) else OptionalValue.absent()
}
