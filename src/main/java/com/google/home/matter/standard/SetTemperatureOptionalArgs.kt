/*
 * Records which SetTemperature optional arguments a caller assigned, so that each can be read back
 * as present or absent instead of as its default.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

/** OptionalArgs implementation for SetTemperature that tracks which arguments were set. */
class SetTemperatureOptionalArgs : TemperatureControlTrait.SetTemperatureCommand.OptionalArgs {
  /**
   * Slot 0 tracks targetTemperature and slot 1 tracks targetTemperatureLevel. A flag is set on any
   * assignment, so setting targetTemperature = 0 still yields present(0), not absent.
   */
  private val isSet = BooleanArray(2)

  override var targetTemperature: Short = 0
    set(value) {
      isSet[0] = true
      field = value
    }

  override var targetTemperatureLevel: UByte = 0u
    set(value) {
      isSet[1] = true
      field = value
    }

  fun targetTemperatureAsOptional(): OptionalValue<Short> {
    return if (isSet[0]) OptionalValue.present(targetTemperature) else OptionalValue.absent()
  }

  fun targetTemperatureLevelAsOptional(): OptionalValue<UByte> {
    return if (isSet[1]) OptionalValue.present(targetTemperatureLevel) else OptionalValue.absent()
  }
}
