/*
 * Ignores its StartActionCommand optional arguments, so applying it sets none of them.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.StartActionCommand.OptionalArgs. */
internal object StartActionOptionalArgsNoOp :
  Function1<ActionsTrait.StartActionCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.StartActionCommand.OptionalArgs) {}
}
