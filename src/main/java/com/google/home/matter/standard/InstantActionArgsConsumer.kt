/*
 * Takes InstantAction optional arguments and ignores them; being private, it is visible only in
 * this file.
 */
package com.google.home.matter.standard

/** Cluster: Actions, Command: InstantAction */
private object InstantActionArgsConsumer : (ActionsTrait.InstantActionCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: ActionsTrait.InstantActionCommand.OptionalArgs): Unit {}
}
