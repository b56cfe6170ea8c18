/*
 * A second empty MoveTo optional-args block, so a call with it sets no optional fields.
 */
package com.google.home.matter.standard

/** A no-op block for [ClosureControlTrait.MoveToCommand.OptionalArgs]. */
internal object MoveToArgsNoOp2 : (ClosureControlTrait.MoveToCommand.OptionalArgs) -> Unit {
  override fun invoke(p1: ClosureControlTrait.MoveToCommand.OptionalArgs) {}
}
