/*
 * A callback for SetCookingParameters optional arguments whose body is empty, leaving them
 * unchanged.
 */
package com.google.home.matter.standard

internal object SetCookingParametersOptionalArgsAction :
  (MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs) -> Unit {
  override fun invoke(update: MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs) {}
}
