/*
 * Supplies a function value typed to take the DisableActionWithDuration command's optional
 * arguments, for callers that expect one.
 */
package com.google.home.matter.standard

/** No-op initializer for [ActionsTrait.DisableActionWithDurationCommand.OptionalArgs]. */
internal object DisableActionWithDurationOptionalArgsValidator :
  (ActionsTrait.DisableActionWithDurationCommand.OptionalArgs) -> Unit {
  /**
   * The empty body leaves every field of the passed arguments exactly as it was.
   */
  override fun invoke(optionalArgs: ActionsTrait.DisableActionWithDurationCommand.OptionalArgs) {
  }
}
