package com.google.home.matter.standard

object VideoStreamModifyArgsHandler :
  (CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs) -> Unit {
  /**
   * Touching the companion property forces the CameraAvStreamManagement companion to initialize;
   * optionalArgs is ignored.
   */
  override fun invoke(
    optionalArgs: CameraAvStreamManagementTrait.VideoStreamModifyCommand.OptionalArgs
  ) {
    // Reads the companion's value; the result is not used.
    CameraAvStreamManagement.initMarker
  }
}
