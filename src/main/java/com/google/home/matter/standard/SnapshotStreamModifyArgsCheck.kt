/*
 * Argument check for the SnapshotStreamModify command's optional arguments; it returns Unit
 * without reading or changing them.
 */
package com.google.home.matter.standard

internal object SnapshotStreamModifyArgsCheck :
  (CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs) -> Unit {
  override fun invoke(
    optionalArgs: CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs
  ) {
    // All optional args are accepted.
  }
}
