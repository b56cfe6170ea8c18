/*
 * Leaves a step command's optional arguments untouched, so none are set.
 */
package com.google.home.matter.standard

private object StepDefaultArgsNoop :
  (ClosureDimensionTrait.StepCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ClosureDimensionTrait.StepCommand.OptionalArgs) {}
}
