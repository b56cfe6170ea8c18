/*
 * Supplies a function value typed to take the optional arguments of
 * TestComplexNullableOptionalRequest, for callers that expect one.
 */
package com.google.home.matter.standard

/** No-op initializer for [UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs]. */
internal object TestComplexNullableOptionalRequestOptionalArgsValidator :
  (UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs) ->
    Unit {
  /**
   * The empty body leaves every field of the passed arguments untouched.
   */
  override fun invoke(optionalArgs: UnitTestingTrait.TestComplexNullableOptionalRequestCommand.OptionalArgs) {
  }
}
