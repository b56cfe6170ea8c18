/*
 * Receives the enable-action command's optional arguments and returns without using them.
 */
package com.google.home.matter.standard

internal object EnableActionCommandOptionalArgsHandler :
    (ActionsTrait.EnableActionCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: ActionsTrait.EnableActionCommand.OptionalArgs) {}
}
