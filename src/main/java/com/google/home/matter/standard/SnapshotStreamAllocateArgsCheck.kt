/*
 * Argument check for the SnapshotStreamAllocate command's optional arguments; it returns Unit
 * without reading or changing them.
 */
package com.google.home.matter.standard

internal object SnapshotStreamAllocateArgsCheck :
  (CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.OptionalArgs) -> Unit {
  override fun invoke(
    optionalArgs: CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.OptionalArgs
  ) {
    // All optional args are accepted.
  }
}
