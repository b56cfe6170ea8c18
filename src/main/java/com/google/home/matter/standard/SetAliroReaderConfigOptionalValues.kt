package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Optional args for the set Aliro reader config command. */
class SetAliroReaderConfigOptionalValues : DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs {

  /**
   * A one-slot flag records whether the setter ever ran, so an explicitly set empty key is
   * reported as present, unlike the default.
   */
  private val groupResolvingKeySet: BooleanArray = BooleanArray(1)

  /** Optional field of type [ByteArray]. */
  override var groupResolvingKey: ByteArray = ByteArray(0)
    set(value) {
      field = value
      // Once set, the flag is never cleared.
      groupResolvingKeySet[0] = true
    }

  /** Returns a [OptionalValue] that is either [OptionalValue.Present] or [OptionalValue.Absent]. */
  public fun groupResolvingKeyAsOptional(): OptionalValue<ByteArray> {
    return if (groupResolvingKeySet[0]) OptionalValue.Companion.present(groupResolvingKey)
    else OptionalValue.Companion.absent()
  }
}
