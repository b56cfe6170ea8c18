/*
 * Supplies a do-nothing callback for DisableActionWithDurationCommand optional arguments, so no
 * optional field is set.
 */
package com.google.home.matter.standard

internal object DisableActionWithDurationOptionalArgsNoOp :
  (ActionsTrait.DisableActionWithDurationCommand.OptionalArgs) -> Unit {
  override fun invoke(args: ActionsTrait.DisableActionWithDurationCommand.OptionalArgs) {}
}
