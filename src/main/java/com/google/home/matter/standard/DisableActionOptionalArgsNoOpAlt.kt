/*
 * Takes DisableActionCommand optional arguments and leaves them untouched, acting as an empty
 * block.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.DisableActionCommand.OptionalArgs. */
internal object DisableActionOptionalArgsNoOpAlt :
  Function1<ActionsTrait.DisableActionCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.DisableActionCommand.OptionalArgs) {}
}
