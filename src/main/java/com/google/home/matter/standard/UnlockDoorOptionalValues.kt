package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Optional args for the unlock door command. */
class UnlockDoorOptionalValues : DoorLockTrait.UnlockDoorCommand.OptionalArgs {

  private val pinCodeSet: BooleanArray = BooleanArray(1)

  /** Optional field of type [ByteArray]. */
  override var pinCode: ByteArray = ByteArray(0)
    set(value) {
      field = value
      pinCodeSet[0] = true
    }

  /** Returns a [OptionalValue] that is either [OptionalValue.Present] or [OptionalValue.Absent]. */
  public fun pinCodeAsOptional(): OptionalValue<ByteArray> {
    // Presence depends only on the flag, never on the array's content, so this stays absent until
    // the first assignment.
    return if (pinCodeSet[0]) OptionalValue.Companion.present(pinCode)
    else OptionalValue.Companion.absent()
  }
}
