/*
 * Accepts DisableActionWithDurationCommand optional arguments and does nothing, so no optional
 * field is set through it.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.DisableActionWithDurationCommand.OptionalArgs. */
internal object DisableActionWithDurationOptionalArgsNoOp :
  Function1<ActionsTrait.DisableActionWithDurationCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.DisableActionWithDurationCommand.OptionalArgs) {}
}
