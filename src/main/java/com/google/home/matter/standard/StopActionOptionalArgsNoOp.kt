/*
 * Ignores its StopActionCommand optional arguments, so applying it sets none of them.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.StopActionCommand.OptionalArgs. */
internal object StopActionOptionalArgsNoOp : Function1<ActionsTrait.StopActionCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.StopActionCommand.OptionalArgs) {}
}
