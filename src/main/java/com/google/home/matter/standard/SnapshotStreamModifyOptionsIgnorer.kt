/*
 * Supplies a SnapshotStreamModify options block that sets none of the command's optional
 * arguments.
 */
package com.google.home.matter.standard

/** No-op options block for [CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs]. */
internal object SnapshotStreamModifyOptionsIgnorer :
  (CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs) -> Unit {
  /**
   * The body is empty, so the options object passes through unchanged.
   */
  override fun invoke(options: CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs) {}
}
