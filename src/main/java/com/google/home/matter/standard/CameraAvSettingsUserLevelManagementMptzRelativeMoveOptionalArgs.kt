/*
 * Holds the optional panDelta, tiltDelta and zoomDelta arguments of MptzRelativeMoveCommand. It
 * tracks which ones were assigned, so each AsOptional reader can report its value as present or
 * absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

private class CameraAvSettingsUserLevelManagementMptzRelativeMoveOptionalArgs :
  CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.OptionalArgs {
  /**
   * Flags start false: index 0 is panDelta, 1 is tiltDelta and 2 is zoomDelta. Once a setter
   * raises a flag, nothing here clears it.
   */
  private val presentFlags = BooleanArray(3)

  override var panDelta: Short = 0
    set(value) {
      field = value
      presentFlags[0] = true
    }

  override var tiltDelta: Short = 0
    set(value) {
      field = value
      presentFlags[1] = true
    }

  override var zoomDelta: Byte = 0
    set(value) {
      field = value
      presentFlags[2] = true
    }

  /**
   * Returns absent for a property that was never assigned, even though its backing value reads as
   * 0.
   */
  fun panDeltaAsOptional(): OptionalValue<Short> =
    if (presentFlags[0]) OptionalValue.present(panDelta) else OptionalValue.absent()

  fun tiltDeltaAsOptional(): OptionalValue<Short> =
    if (presentFlags[1]) OptionalValue.present(tiltDelta) else OptionalValue.absent()

  fun zoomDeltaAsOptional(): OptionalValue<Byte> =
    if (presentFlags[2]) OptionalValue.present(zoomDelta) else OptionalValue.absent()
}
