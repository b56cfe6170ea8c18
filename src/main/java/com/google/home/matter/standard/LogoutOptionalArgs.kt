/*
 * Holds the logout command's optional node argument and records whether it was ever assigned.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** Input class for logout command's optional arguments container. */
internal class LogoutOptionalArgs : AccountLoginTrait.LogoutCommand.OptionalArgs {
  private val presenceFlags = BooleanArray(1)

  override var node: ULong = 0u
    set(value) {
      // Any assignment, even of 0u, marks node present, so nodeAsOptional can tell it apart from
      // the unassigned default.
      presenceFlags[0] = true
      field = value
    }

  fun nodeAsOptional(): OptionalValue<ULong?> {
    return if (presenceFlags[0]) OptionalValue.present(node) else OptionalValue.absent()
  }
}
