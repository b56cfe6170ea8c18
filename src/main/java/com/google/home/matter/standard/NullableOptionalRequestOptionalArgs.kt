/*
 * Wraps the single nullable arg1 with a presence flag: any assignment, including null, makes
 * arg1AsOptional() return present of that value, and otherwise it returns absent().
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

class NullableOptionalRequestOptionalArgs : UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs {
  private val presenceFlags = BooleanArray(1)

  override var arg1: UByte? = null
    set(value) {
      presenceFlags[0] = true
      field = value
    }

  fun arg1AsOptional(): OptionalValue<UByte?> {
    return if (presenceFlags[0]) OptionalValue.present(arg1) else OptionalValue.absent()
  }
}
