/*
 * Empty optional-args block for MoveTo, for calls that set no optional fields.
 */
package com.google.home.matter.standard

/** A no-op block for [ClosureControlTrait.MoveToCommand.OptionalArgs]. */
internal object MoveToArgsNoOp : (ClosureControlTrait.MoveToCommand.OptionalArgs) -> Unit {
  override fun invoke(p1: ClosureControlTrait.MoveToCommand.OptionalArgs) {}
}
