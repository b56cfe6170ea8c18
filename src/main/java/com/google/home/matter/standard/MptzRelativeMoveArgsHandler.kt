package com.google.home.matter.standard

object MptzRelativeMoveArgsHandler :
  (CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs) -> Unit {
  /**
   * Touching the companion property forces the CameraAvSettingsUserLevelManagement companion to
   * initialize; optionalArgs is ignored.
   */
  override fun invoke(
    optionalArgs: CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs
  ) {
    // Reads the companion's value; the result is not used.
    CameraAvSettingsUserLevelManagement.initMarker
  }
}
