/*
 * Supplies a function value typed to take TestSimpleOptionalArgumentRequest's optional arguments,
 * for callers that expect one.
 */
package com.google.home.matter.standard

/** No-op initializer for [UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs]. */
internal object TestSimpleOptionalArgumentRequestOptionalArgsValidator :
  (UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs) -> Unit {
  /**
   * The empty body leaves every field of the passed arguments as it was.
   */
  override fun invoke(optionalArgs: UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.OptionalArgs) {
  }
}
