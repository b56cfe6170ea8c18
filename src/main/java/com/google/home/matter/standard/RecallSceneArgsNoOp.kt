/*
 * Accepts RecallSceneCommand optional arguments and does nothing, so it sets none of their fields.
 */
package com.google.home.matter.standard

internal object RecallSceneArgsNoOp : (ScenesManagementTrait.RecallSceneCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: ScenesManagementTrait.RecallSceneCommand.OptionalArgs): Unit {}
}
