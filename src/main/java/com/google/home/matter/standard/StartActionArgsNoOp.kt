/*
 * Accepts StartActionCommand optional arguments and does nothing with them, so it sets no field.
 */
package com.google.home.matter.standard

internal object StartActionArgsNoOp : (ActionsTrait.StartActionCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: ActionsTrait.StartActionCommand.OptionalArgs): Unit {}
}
