/*
 * Empty optional-args block for the ClosureDimension Step command, for calls setting no optional
 * fields.
 */
package com.google.home.matter.standard

/**
 * A no-op block for [ClosureDimensionTrait.StepCommand.OptionalArgs].
 */
internal object StepArgsNoOp : (ClosureDimensionTrait.StepCommand.OptionalArgs) -> Unit {
  override fun invoke(p1: ClosureDimensionTrait.StepCommand.OptionalArgs) {}
}
