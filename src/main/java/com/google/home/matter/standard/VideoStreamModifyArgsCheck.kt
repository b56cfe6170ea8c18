/*
 * Argument check for the VideoStreamModify command's optional arguments; it returns Unit without
 * reading or changing them.
 */
package com.google.home.matter.standard

internal object VideoStreamModifyArgsCheck :
  (CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs) -> Unit {
  override fun invoke(
    optionalArgs: CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs
  ) {
    // All optional args are accepted.
  }
}
