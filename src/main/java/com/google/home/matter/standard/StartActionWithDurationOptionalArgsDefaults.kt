/*
 * Gives callers that require a configuration function a do-nothing one, so the command's optional
 * arguments need no explicit setup.
 */
package com.google.home.matter.standard

/**
 * Leaves [ActionsTrait.StartActionWithDurationCommand.OptionalArgs] at its defaults.
 */
internal object StartActionWithDurationOptionalArgsDefaults :
  (ActionsTrait.StartActionWithDurationCommand.OptionalArgs) -> Unit {
  override fun invoke(p1: ActionsTrait.StartActionWithDurationCommand.OptionalArgs) = Unit
}
