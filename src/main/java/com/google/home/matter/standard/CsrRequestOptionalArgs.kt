package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Optional arguments for instances and invocations of this command. */
public class CsrRequestOptionalArgs : OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs {
  /** Internal flags for tracking the presence of optional fields. */
  private val presentFlags = BooleanArray(1)

  /** Defaults to false. */
  override var isForUpdateNoc: Boolean = false
    set(value) {
      // Assigning false still marks the field present, so an explicit false is reported as
      // present, unlike the untouched default.
      presentFlags[0] = true
      field = value
    }

  fun isForUpdateNocAsOptional(): OptionalValue<Boolean> =
    when (presentFlags[0]) {
      true -> OptionalValue.present(isForUpdateNoc)
      false -> OptionalValue.absent()
    }
}
