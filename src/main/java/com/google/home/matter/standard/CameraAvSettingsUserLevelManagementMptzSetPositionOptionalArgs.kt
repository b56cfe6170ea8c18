/*
 * Holds the optional pan, tilt and zoom arguments of MptzSetPositionCommand and records which ones
 * were assigned. Each AsOptional reader then returns its value as present or absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import kotlin.UByte

private class CameraAvSettingsUserLevelManagementMptzSetPositionOptionalArgs :
  CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.OptionalArgs {
  /**
   * Index 0 tracks pan, 1 tracks tilt and 2 tracks zoom. Assigning 0 or 0u still marks the value
   * present.
   */
  private val presentFlags = BooleanArray(3)

  override var pan: Short = 0
    set(value) {
      field = value
      presentFlags[0] = true
    }

  override var tilt: Short = 0
    set(value) {
      field = value
      presentFlags[1] = true
    }

  override var zoom: UByte = 0u
    set(value) {
      field = value
      presentFlags[2] = true
    }

  /**
   * For example, if only tilt was set, panAsOptional and zoomAsOptional return absent while
   * tiltAsOptional returns present.
   */
  fun panAsOptional(): OptionalValue<Short> = if (presentFlags[0]) OptionalValue.present(pan) else OptionalValue.absent()

  fun tiltAsOptional(): OptionalValue<Short> = if (presentFlags[1]) OptionalValue.present(tilt) else OptionalValue.absent()

  fun zoomAsOptional(): OptionalValue<UByte> = if (presentFlags[2]) OptionalValue.present(zoom) else OptionalValue.absent()
}
