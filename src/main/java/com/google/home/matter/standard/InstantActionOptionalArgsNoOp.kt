/*
 * Ignores its InstantActionCommand optional arguments, so applying it sets none of them.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.InstantActionCommand.OptionalArgs. */
internal object InstantActionOptionalArgsNoOp :
  Function1<ActionsTrait.InstantActionCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.InstantActionCommand.OptionalArgs) {}
}
