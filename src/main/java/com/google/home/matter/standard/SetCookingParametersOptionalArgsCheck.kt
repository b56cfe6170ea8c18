/*
 * A callback for SetCookingParameters optional arguments with an empty body; invoking it changes
 * nothing.
 */
package com.google.home.matter.standard

internal object SetCookingParametersOptionalArgsCheck :
  (MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs) -> Unit {
  override fun invoke(update: MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs) {}
}
