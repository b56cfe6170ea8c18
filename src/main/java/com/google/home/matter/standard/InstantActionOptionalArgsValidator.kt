/*
 * Supplies a function value typed to take the InstantAction command's optional arguments, for
 * callers that expect one.
 */
package com.google.home.matter.standard

/** No-op initializer for [ActionsTrait.InstantActionCommand.OptionalArgs]. */
internal object InstantActionOptionalArgsValidator :
  (ActionsTrait.InstantActionCommand.OptionalArgs) -> Unit {
  /**
   * The empty body changes none of the passed arguments.
   */
  override fun invoke(optionalArgs: ActionsTrait.InstantActionCommand.OptionalArgs) {
  }
}
