/*
 * Gives a second, separate function value for SetUtcTime's optional arguments.
 */
package com.google.home.matter.standard

internal object SetUtcTimeOptionalArgsValidatorAlt :
  (TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs) -> Unit {
  /**
   * The body is empty, so the arguments are left unchanged.
   */
  override fun invoke(optionalArgs: TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs) {
  }
}
