/*
 * Takes EnableActionWithDurationCommand optional arguments and leaves them untouched, an empty
 * block that configures none of them.
 */
package com.google.home.matter.standard

/** Generated no-op for ActionsTrait.EnableActionWithDurationCommand.OptionalArgs. */
internal object EnableActionWithDurationOptionalArgsNoOpAlt :
  Function1<ActionsTrait.EnableActionWithDurationCommand.OptionalArgs, Unit> {
  override fun invoke(p1: ActionsTrait.EnableActionWithDurationCommand.OptionalArgs) {}
}
