/*
 * Holds an atomic request's optional timeout and records whether the setter ran, so an unset
 * timeout differs from one set to zero.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

class ThermostatAtomicRequestOptionalArgs : ThermostatTrait.AtomicRequestCommand.OptionalArgs {
  private var timeoutValue: UShort = 0u
  private val timeoutSet = BooleanArray(1)

  override var timeout: UShort
    get() = timeoutValue
    set(value) {
      timeoutSet[0] = true
      timeoutValue = value
    }

  /**
   * Setting timeout = 0u yields present(0); never setting it yields absent, though the getter
   * still reads 0.
   */
  fun timeoutAsOptional(): OptionalValue<UShort> {
    return if (timeoutSet[0]) {
      OptionalValue.present(timeout)
    } else {
      OptionalValue.absent()
    }
  }
}
