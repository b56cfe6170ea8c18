/*
 * Takes PauseActionCommand optional arguments and leaves them untouched, acting as an empty block.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.PauseActionCommand.OptionalArgs. */
internal object PauseActionOptionalArgsNoOp2 :
  Function1<ActionsTrait.PauseActionCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.PauseActionCommand.OptionalArgs) {}
}
