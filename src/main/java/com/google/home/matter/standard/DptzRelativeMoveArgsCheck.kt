/*
 * Argument check for the DptzRelativeMove command's optional arguments; it returns Unit without
 * reading or changing them.
 */
package com.google.home.matter.standard

internal object DptzRelativeMoveArgsCheck :
  (CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs) -> Unit {
  override fun invoke(
    optionalArgs: CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs
  ) {
    // All optional args are accepted.
  }
}
