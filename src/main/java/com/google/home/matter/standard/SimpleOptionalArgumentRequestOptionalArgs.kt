/*
 * Keeps a single flag for arg1 that its setter raises and never clears; arg1AsOptional() returns
 * present with the current Boolean once arg1 is assigned, and otherwise returns absent().
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

class SimpleOptionalArgumentRequestOptionalArgs :
  UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs {
  private val presenceFlags = BooleanArray(1)

  override var arg1: Boolean = false
    set(value) {
      presenceFlags[0] = true
      field = value
    }

  fun arg1AsOptional(): OptionalValue<Boolean> {
    return if (presenceFlags[0]) OptionalValue.present(arg1) else OptionalValue.absent()
  }
}
