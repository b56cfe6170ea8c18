/*
 * Accepts any MoveTo optional arguments without checking or changing them, because its body is
 * empty.
 */
package com.google.home.matter.standard

/** A no-op block for [ClosureControlTrait.MoveToCommand.OptionalArgs]. */
internal object MoveToArgsValidator : (ClosureControlTrait.MoveToCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ClosureControlTrait.MoveToCommand.OptionalArgs) {}
}
