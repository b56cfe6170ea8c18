/*
 * Records whether the Boolean arg1 of the simple optional argument request was assigned, so arg1 =
 * false yields present(false), while an unassigned instance holding the same false yields
 * absent().
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

class SimpleOptionalArgumentRequestBatchableOptionalArgs :
  UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs {
  private val presenceFlags = BooleanArray(1)

  override var arg1: Boolean = false
    set(value) {
      presenceFlags[0] = true
      field = value
    }

  fun arg1AsOptional(): OptionalValue<Boolean> {
    return if (presenceFlags[0]) {
      OptionalValue.present(arg1)
    } else {
      OptionalValue.absent()
    }
  }
}
