/*
 * Tracks which optional snapshot-modify arguments were assigned. Slot 0 of presentFlags follows
 * watermarkEnabled and slot 1 follows osdEnabled. The initial false is stored without running the
 * setter, so a property nobody assigned reports absent rather than present(false).
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

private class SnapshotStreamModifyOptionalValues :
  CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.OptionalArgs {
  override var watermarkEnabled: Boolean = false
    set(value) {
      presentFlags[0] = true
      field = value
    }

  override var osdEnabled: Boolean = false
    set(value) {
      presentFlags[1] = true
      field = value
    }

  private val presentFlags = BooleanArray(2)

  fun osdEnabledAsOptional(): OptionalValue<Boolean> {
    return if (presentFlags[1]) {
      OptionalValue.present(osdEnabled)
    } else {
      OptionalValue.absent()
    }
  }

  fun watermarkEnabledAsOptional(): OptionalValue<Boolean> {
    return if (presentFlags[0]) {
      OptionalValue.present(watermarkEnabled)
    } else {
      OptionalValue.absent()
    }
  }
}
