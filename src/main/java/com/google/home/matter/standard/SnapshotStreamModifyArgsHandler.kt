package com.google.home.matter.standard

object SnapshotStreamModifyArgsHandler :
  (CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs) -> Unit {
  /**
   * Touching the companion property forces the CameraAvStreamManagement companion to initialize;
   * optionalArgs is ignored.
   */
  override fun invoke(
    optionalArgs: CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs
  ) {
    // Reads the companion's value; the result is not used.
    CameraAvStreamManagement.initMarker
  }
}
