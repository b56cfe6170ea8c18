/*
 * A callback for SetCookingParameters optional arguments with an empty body, returning without
 * changing them.
 */
package com.google.home.matter.standard

internal object SetCookingParametersOptionalArgsValidator :
  (MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs) {}
}
