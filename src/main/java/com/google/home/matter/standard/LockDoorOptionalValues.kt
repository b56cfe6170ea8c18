package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Optional args for the lock door command. */
class LockDoorOptionalValues : DoorLockTrait.LockDoorCommand.OptionalArgs {

  /**
   * A one-slot flag records whether the setter ever ran, so an explicitly set empty pinCode
   * differs from the unset default.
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
