/*
 * A callback for PauseActionWithDuration optional arguments whose body is empty, leaving them
 * unchanged.
 */
package com.google.home.matter.standard

internal object PauseActionWithDurationOptionalArgsAction :
  (ActionsTrait.PauseActionWithDurationCommand.OptionalArgs) -> Unit {
  override fun invoke(update: ActionsTrait.PauseActionWithDurationCommand.OptionalArgs) {}
}
