/*
 * Holds the optional start-siren duration and records whether it was ever assigned.
 */
package com.google.home.google

import com.google.home.matter.serialization.OptionalValue

class SirenStartSirenOptionalValues : SirenTrait.StartSirenCommand.OptionalArgs {
  private val durationSecondsSet = BooleanArray(size = 1)

  override var durationSeconds: UInt = 0u
    set(value) {
      durationSecondsSet[0] = true
      field = value
    }

  /**
   * Any assignment, even 0u, yields a present value, and an instance whose durationSeconds was
   * never set yields absent.
   */
  fun durationSecondsAsOptional(): OptionalValue<UInt> {
    if (durationSecondsSet[0]) {
      return OptionalValue.Companion.present(durationSeconds)
    } else {
      return OptionalValue.Companion.absent()
    }
  }
}
