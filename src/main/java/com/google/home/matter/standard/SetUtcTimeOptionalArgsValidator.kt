/*
 * Supplies a function value typed to take SetUtcTime's optional arguments, for callers that expect
 * such an initializer.
 */
package com.google.home.matter.standard

/** No-op initializer for [TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs]. */
internal object SetUtcTimeOptionalArgsValidator :
  (TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs) -> Unit {
  /**
   * The empty body changes none of the passed arguments.
   */
  override fun invoke(optionalArgs: TimeSynchronizationTrait.SetUtcTimeCommand.OptionalArgs) {
  }
}
