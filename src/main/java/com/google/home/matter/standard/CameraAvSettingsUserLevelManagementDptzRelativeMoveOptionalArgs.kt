/*
 * Holds the optional deltaX, deltaY and zoomDelta arguments of DptzRelativeMoveCommand and records
 * which ones a caller assigned. Each AsOptional reader then returns the value as present, or
 * absent if it was never set.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

private class CameraAvSettingsUserLevelManagementDptzRelativeMoveOptionalArgs :
  CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.OptionalArgs {
  /**
   * One flag per property: index 0 is deltaX, 1 is deltaY and 2 is zoomDelta. A setter raises its
   * flag even when given 0, so an explicit 0 stays distinct from never set.
   */
  private val presentFlags = BooleanArray(3)

  override var deltaX: Short = 0
    set(value) {
      field = value
      presentFlags[0] = true
    }

  override var deltaY: Short = 0
    set(value) {
      field = value
      presentFlags[1] = true
    }

  override var zoomDelta: Byte = 0
    set(value) {
      field = value
      presentFlags[2] = true
    }

  fun deltaXAsOptional(): OptionalValue<Short> = if (presentFlags[0]) OptionalValue.present(deltaX) else OptionalValue.absent()

  fun deltaYAsOptional(): OptionalValue<Short> = if (presentFlags[1]) OptionalValue.present(deltaY) else OptionalValue.absent()

  fun zoomDeltaAsOptional(): OptionalValue<Byte> = if (presentFlags[2]) OptionalValue.present(zoomDelta) else OptionalValue.absent()
}
