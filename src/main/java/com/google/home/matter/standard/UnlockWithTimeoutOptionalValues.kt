package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Optional args for the unlock with timeout command. */
class UnlockWithTimeoutOptionalValues : DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs {

  /**
   * A one-slot flag tracks whether pinCode was assigned, since an empty array alone cannot tell
   * set from unset.
   */
  private val pinCodeSet: BooleanArray = BooleanArray(1)

  /** Optional field of type [ByteArray]. */
  override var pinCode: ByteArray = ByteArray(0)
    set(value) {
      field = value
      pinCodeSet[0] = true
    }

  /** Returns a [OptionalValue] that is either [OptionalValue.Present] or [OptionalValue.Absent]. */
  public fun pinCodeAsOptional(): OptionalValue<ByteArray> {
    return if (pinCodeSet[0]) OptionalValue.Companion.present(pinCode)
    else OptionalValue.Companion.absent()
  }
}
