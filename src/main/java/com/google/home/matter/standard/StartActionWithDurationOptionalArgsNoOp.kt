/*
 * Accepts StartActionWithDurationCommand optional arguments and does nothing, so no optional field
 * is set through it.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.StartActionWithDurationCommand.OptionalArgs. */
internal object StartActionWithDurationOptionalArgsNoOp :
  Function1<ActionsTrait.StartActionWithDurationCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.StartActionWithDurationCommand.OptionalArgs) {}
}
