/*
 * Function that accepts fan step optional arguments and sets nothing on them.
 */
package com.google.home.matter.standard

internal object StepOptionalArgsNoOp : (FanControlTrait.StepCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: FanControlTrait.StepCommand.OptionalArgs) {}
}
