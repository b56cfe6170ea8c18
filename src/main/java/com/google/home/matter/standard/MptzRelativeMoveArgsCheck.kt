/*
 * Argument check for the MptzRelativeMove command's optional arguments; it returns Unit without
 * reading or changing them.
 */
package com.google.home.matter.standard

internal object MptzRelativeMoveArgsCheck :
  (CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs) -> Unit {
  override fun invoke(
    optionalArgs: CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs
  ) {
    // All optional args are accepted.
  }
}
