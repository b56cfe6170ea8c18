/*
 * Validator for the MptzSavePreset command's optional arguments, callable as a one-argument
 * function; it inspects nothing and never throws.
 */
package com.google.home.matter.standard

internal object MptzSavePresetArgsValidator :
  (CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs) -> Unit {

  override fun invoke(
    optionalArgs: CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs
  ) {
    // All optional args are accepted.
  }
}
