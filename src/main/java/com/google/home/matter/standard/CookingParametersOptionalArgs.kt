/*
 * Collects the optional arguments of a SetCookingParameters command and records which ones the
 * caller assigned, so unassigned fields can be sent as absent rather than as their zero defaults.
 * Each property setter marks its slot in a shared flag array, and the matching AsOptional method
 * reads that slot to return the current value as present, or absent if it was never set.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

internal class CookingParametersOptionalArgs : MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs {
  /**
   * Slots 0 to 4 follow the order of the five properties below. A flag is never cleared, so
   * assigning 0u or false still counts as present.
   */
  private val presentFlags = BooleanArray(5)
  override var cookMode: UByte = 0u
    set(value) {
      presentFlags[0] = true
      field = value
    }

  override var cookTime: UInt = 0u
    set(value) {
      presentFlags[1] = true
      field = value
    }

  override var powerSetting: UByte = 0u
    set(value) {
      presentFlags[2] = true
      field = value
    }

  override var wattSettingIndex: UByte = 0u
    set(value) {
      presentFlags[3] = true
      field = value
    }

  override var startAfterSetting: Boolean = false
    set(value) {
      presentFlags[4] = true
      field = value
    }

  fun cookModeAsOptional(): OptionalValue<UByte> {
    if (presentFlags[0]) {
      return OptionalValue.present(cookMode)
    }
    return OptionalValue.absent()
  }

  fun cookTimeAsOptional(): OptionalValue<UInt> {
    if (presentFlags[1]) {
      return OptionalValue.present(cookTime)
    }
    return OptionalValue.absent()
  }

  fun powerSettingAsOptional(): OptionalValue<UByte> {
    if (presentFlags[2]) {
      return OptionalValue.present(powerSetting)
    }
    return OptionalValue.absent()
  }

  fun wattSettingIndexAsOptional(): OptionalValue<UByte> {
    if (presentFlags[3]) {
      return OptionalValue.present(wattSettingIndex)
    }
    return OptionalValue.absent()
  }

  fun startAfterSettingAsOptional(): OptionalValue<Boolean> {
    if (presentFlags[4]) {
      return OptionalValue.present(startAfterSetting)
    }
    return OptionalValue.absent()
  }
}
