/*
 * Records whether arg1 of the nullable optional request was assigned: arg1 = null sets the flag,
 * so arg1AsOptional() returns present(null), while never assigning arg1 returns absent().
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

class NullableOptionalRequestBatchableOptionalArgs :
  UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs {
  private val presenceFlags = BooleanArray(1)

  override var arg1: UByte? = null
    set(value) {
      presenceFlags[0] = true
      field = value
    }

  fun arg1AsOptional(): OptionalValue<UByte?> {
    return if (presenceFlags[0]) {
      OptionalValue.present(arg1)
    } else {
      OptionalValue.absent()
    }
  }
}
