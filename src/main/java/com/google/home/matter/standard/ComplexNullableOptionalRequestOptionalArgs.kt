/*
 * Holds the eight optional arguments of the complex nullable optional request together with a
 * record of which ones were assigned. Each setter flags its own index in presenceFlags before
 * storing, and each AsOptional method turns that flag into OptionalValue.present of the current
 * value or OptionalValue.absent. Values are read when the method is called, so reassigning after a
 * call changes later results.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.UnitTestingTrait.SimpleEnum
import com.google.home.matter.standard.UnitTestingTrait.SimpleStruct

/**
 * Simple and nullable optional arguments.
 *
 * Each argument remembers whether it was set, so that unset arguments are reported as absent.
 */
class ComplexNullableOptionalRequestOptionalArgs :
  UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs {
  /**
   * Indexed 0 to 7 following the declaration order below; flags start false and are never reset,
   * so each setter and its AsOptional method must agree on the index.
   */
  private val presenceFlags = BooleanArray(8)

  override var optionalInt: UShort = 0u
    set(value) {
      presenceFlags[0] = true
      field = value
    }

  fun optionalIntAsOptional(): OptionalValue<UShort> {
    // Setting optionalInt = 0u, equal to the default, still gives present(0u), while an untouched
    // instance gives absent().
    return if (presenceFlags[0]) OptionalValue.present(optionalInt) else OptionalValue.absent()
  }

  override var nullableOptionalInt: UShort? = null
    set(value) {
      presenceFlags[1] = true
      field = value
    }

  fun nullableOptionalIntAsOptional(): OptionalValue<UShort?> {
    // A null assignment is reported as present(null), which keeps an explicit null distinct from
    // an argument that was never set.
    return if (presenceFlags[1]) OptionalValue.present(nullableOptionalInt) else OptionalValue.absent()
  }

  override var optionalString: String = ""
    set(value) {
      presenceFlags[2] = true
      field = value
    }

  fun optionalStringAsOptional(): OptionalValue<String> {
    return if (presenceFlags[2]) OptionalValue.present(optionalString) else OptionalValue.absent()
  }

  override var nullableOptionalString: String? = null
    set(value) {
      presenceFlags[3] = true
      field = value
    }

  fun nullableOptionalStringAsOptional(): OptionalValue<String?> {
    return if (presenceFlags[3]) OptionalValue.present(nullableOptionalString) else OptionalValue.absent()
  }

  override var optionalStruct: SimpleStruct = SimpleStruct()
    set(value) {
      presenceFlags[4] = true
      field = value
    }

  fun optionalStructAsOptional(): OptionalValue<SimpleStruct> {
    // The SimpleStruct() created at construction is returned only after some assignment; before
    // that, the result is absent().
    return if (presenceFlags[4]) OptionalValue.present(optionalStruct) else OptionalValue.absent()
  }

  override var nullableOptionalStruct: SimpleStruct? = null
    set(value) {
      presenceFlags[5] = true
      field = value
    }

  fun nullableOptionalStructAsOptional(): OptionalValue<SimpleStruct?> {
    return if (presenceFlags[5]) OptionalValue.present(nullableOptionalStruct) else OptionalValue.absent()
  }

  override var optionalList: List<SimpleEnum> = listOf()
    set(value) {
      presenceFlags[6] = true
      field = value
    }

  fun optionalListAsOptional(): OptionalValue<List<SimpleEnum>> {
    return if (presenceFlags[6]) OptionalValue.present(optionalList) else OptionalValue.absent()
  }

  override var nullableOptionalList: List<SimpleEnum>? = null
    set(value) {
      presenceFlags[7] = true
      field = value
    }

  fun nullableOptionalListAsOptional(): OptionalValue<List<SimpleEnum>?> {
    return if (presenceFlags[7]) OptionalValue.present(nullableOptionalList) else OptionalValue.absent()
  }
}
