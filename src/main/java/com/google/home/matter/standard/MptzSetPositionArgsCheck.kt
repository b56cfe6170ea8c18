/*
 * Argument check for the MptzSetPosition command's optional arguments; it returns Unit without
 * reading or changing them.
 */
package com.google.home.matter.standard

internal object MptzSetPositionArgsCheck :
  (CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs) -> Unit {
  override fun invoke(
    optionalArgs: CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs
  ) {
    // All optional args are accepted.
  }
}
