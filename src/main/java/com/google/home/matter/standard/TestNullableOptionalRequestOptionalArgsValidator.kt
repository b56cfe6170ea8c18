/*
 * Supplies a function value typed to take TestNullableOptionalRequest's optional arguments, for
 * callers that expect one.
 */
package com.google.home.matter.standard

/** No-op initializer for [UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs]. */
internal object TestNullableOptionalRequestOptionalArgsValidator :
  (UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs) -> Unit {
  /**
   * The empty body leaves the passed arguments exactly as they were.
   */
  override fun invoke(optionalArgs: UnitTestingTrait.TestNullableOptionalRequestCommand.OptionalArgs) {
  }
}
