package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Optional arguments for instances and invocations of this command. */
public class UpdateNocOptionalArgs : OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs {
  /** Internal flags for tracking the presence of optional fields. */
  private val presentFlags = BooleanArray(1)

  /** Optional ICAC value; defaults to an empty array until set. */
  override var icacValue: ByteArray = ByteArray(0)
    set(value) {
      // Any assignment marks the field present, even an empty array, so presence depends on the
      // setter being called, not on the value.
      presentFlags[0] = true
      field = value
    }

  fun icacValueAsOptional(): OptionalValue<ByteArray> =
    when (presentFlags[0]) {
      true -> OptionalValue.present(icacValue)
      false -> OptionalValue.absent()
    }
}
