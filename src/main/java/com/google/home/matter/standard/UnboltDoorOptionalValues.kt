package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Optional args for the unbolt door command. */
class UnboltDoorOptionalValues : DoorLockTrait.UnboltDoorCommand.OptionalArgs {

  private val pinCodeSet: BooleanArray = BooleanArray(1)

  /** Optional field of type [ByteArray]. */
  override var pinCode: ByteArray = ByteArray(0)
    set(value) {
      field = value
      // Any assignment, even of an empty array, marks the value present, and nothing here clears
      // the flag again.
      pinCodeSet[0] = true
    }

  /** Returns a [OptionalValue] that is either [OptionalValue.Present] or [OptionalValue.Absent]. */
  public fun pinCodeAsOptional(): OptionalValue<ByteArray> {
    return if (pinCodeSet[0]) OptionalValue.Companion.present(pinCode)
    else OptionalValue.Companion.absent()
  }
}
