/*
 * File-private fan step optional-arguments block whose invoke does nothing, so other files cannot
 * reach it.
 */
package com.google.home.matter.standard

private object FanStepCommandOptionalArgsNoOp : (FanControlTrait.StepCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: FanControlTrait.StepCommand.OptionalArgs) {}
}
