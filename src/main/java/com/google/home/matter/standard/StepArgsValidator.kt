/*
 * Accepts any Step optional arguments without checking or changing them, because its body is
 * empty.
 */
package com.google.home.matter.standard

/**
 * A no-op block for [ClosureDimensionTrait.StepCommand.OptionalArgs].
 */
internal object StepArgsValidator : (ClosureDimensionTrait.StepCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ClosureDimensionTrait.StepCommand.OptionalArgs) {}
}
