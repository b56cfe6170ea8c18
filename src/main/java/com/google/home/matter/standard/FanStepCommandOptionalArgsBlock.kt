/*
 * Provides a fan step optional-arguments block whose invoke changes nothing.
 */
package com.google.home.matter.standard

internal object FanStepCommandOptionalArgsBlock : (FanControlTrait.StepCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: FanControlTrait.StepCommand.OptionalArgs) {}
}
