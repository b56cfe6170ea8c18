/*
 * Takes EnableActionCommand optional arguments and leaves every one unchanged, acting as an empty
 * block.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.EnableActionCommand.OptionalArgs. */
internal object EnableActionOptionalArgsNoOpAlt :
  Function1<ActionsTrait.EnableActionCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.EnableActionCommand.OptionalArgs) {}
}
