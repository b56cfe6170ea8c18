/*
 * Tracks which optional arguments of the complex nullable optional request a caller has assigned,
 * so each one can be reported as present or absent. Every property setter marks its own slot in
 * presenceFlags before storing the value. The matching AsOptional method reads that slot and
 * returns either OptionalValue.present with the current value or OptionalValue.absent. Flags are
 * set but never cleared, so assignment order does not matter and a later assignment only replaces
 * the value.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.UnitTestingTrait.SimpleEnum
import com.google.home.matter.standard.UnitTestingTrait.SimpleStruct

class ComplexNullableOptionalRequestBatchableOptionalArgs :
  UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs {
  /**
   * One slot per argument, indexed 0 to 7 in this order: optionalInt, nullableOptionalInt,
   * optionalString, nullableOptionalString, optionalStruct, nullableOptionalStruct, optionalList,
   * nullableOptionalList; each setter and its AsOptional method must use the same index.
   */
  private val presenceFlags = BooleanArray(8)

  override var nullableOptionalInt: UShort? = null
    set(value) {
      // Assigning null still sets the flag, so nullableOptionalInt = null makes
      // nullableOptionalIntAsOptional() return present(null) rather than absent().
      presenceFlags[1] = true
      field = value
    }

  fun nullableOptionalIntAsOptional(): OptionalValue<UShort?> {
    return if (presenceFlags[1]) {
      OptionalValue.present(nullableOptionalInt)
    } else {
      OptionalValue.absent()
    }
  }

  override var nullableOptionalList: List<SimpleEnum>? = null
    set(value) {
      presenceFlags[7] = true
      field = value
    }

  fun nullableOptionalListAsOptional(): OptionalValue<List<SimpleEnum>?> {
    return if (presenceFlags[7]) {
      OptionalValue.present(nullableOptionalList)
    } else {
      OptionalValue.absent()
    }
  }

  override var nullableOptionalString: String? = null
    set(value) {
      presenceFlags[3] = true
      field = value
    }

  fun nullableOptionalStringAsOptional(): OptionalValue<String?> {
    return if (presenceFlags[3]) {
      OptionalValue.present(nullableOptionalString)
    } else {
      OptionalValue.absent()
    }
  }

  override var nullableOptionalStruct: SimpleStruct? = null
    set(value) {
      presenceFlags[5] = true
      field = value
    }

  fun nullableOptionalStructAsOptional(): OptionalValue<SimpleStruct?> {
    return if (presenceFlags[5]) {
      OptionalValue.present(nullableOptionalStruct)
    } else {
      OptionalValue.absent()
    }
  }

  override var optionalInt: UShort = 0u
    set(value) {
      // Assigning the default 0u also marks the argument present; only a property that was never
      // assigned yields absent().
      presenceFlags[0] = true
      field = value
    }

  fun optionalIntAsOptional(): OptionalValue<UShort?> {
    return if (presenceFlags[0]) {
      OptionalValue.present(optionalInt)
    } else {
      OptionalValue.absent()
    }
  }

  override var optionalList: List<SimpleEnum> = listOf()
    set(value) {
      presenceFlags[6] = true
      field = value
    }

  fun optionalListAsOptional(): OptionalValue<List<SimpleEnum>> {
    return if (presenceFlags[6]) {
      OptionalValue.present(optionalList)
    } else {
      OptionalValue.absent()
    }
  }

  override var optionalString: String = ""
    set(value) {
      presenceFlags[2] = true
      field = value
    }

  fun optionalStringAsOptional(): OptionalValue<String?> {
    return if (presenceFlags[2]) {
      OptionalValue.present(optionalString)
    } else {
      OptionalValue.absent()
    }
  }

  override var optionalStruct: SimpleStruct = SimpleStruct()
    set(value) {
      presenceFlags[4] = true
      field = value
    }

  fun optionalStructAsOptional(): OptionalValue<SimpleStruct?> {
    return if (presenceFlags[4]) {
      OptionalValue.present(optionalStruct)
    } else {
      OptionalValue.absent()
    }
  }
}
