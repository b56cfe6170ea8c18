/*
 * Accepts PauseActionWithDurationCommand optional arguments and does nothing, so no optional field
 * is set through it.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.PauseActionWithDurationCommand.OptionalArgs. */
internal object PauseActionWithDurationOptionalArgsNoOp2 :
  Function1<ActionsTrait.PauseActionWithDurationCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.PauseActionWithDurationCommand.OptionalArgs) {}
}
