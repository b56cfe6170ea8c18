/*
 * Holds the optional presetId of MptzSavePresetCommand and remembers whether it was assigned.
 * presetIdAsOptional returns absent until the setter runs, even though presetId reads 0u before
 * that.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import kotlin.UByte

private class CameraAvSettingsUserLevelManagementMptzSavePresetOptionalArgs :
  CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.OptionalArgs {
  private val presentFlags = BooleanArray(1)

  override var presetId: UByte = 0u
    set(value) {
      field = value
      presentFlags[0] = true
    }

  fun presetIdAsOptional(): OptionalValue<UByte> =
    if (presentFlags[0]) OptionalValue.present(presetId) else OptionalValue.absent()
}
