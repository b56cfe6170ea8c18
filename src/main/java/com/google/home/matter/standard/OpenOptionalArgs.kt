/*
 * Holds the optional arguments of a valve Open command and records whether each was set, so an
 * unset argument differs from one set to null or zero. Each setter raises its flag, and the
 * AsOptional methods turn each value into present or absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

internal class OpenOptionalArgs : ValveConfigurationAndControlTrait.OpenCommand.OptionalArgs {

  // Marks which optional arguments have been explicitly set.
  private val presentFlags = BooleanArray(2)
  private var openDurationValue: UInt? = null
  override var openDuration: UInt?
    get() = openDurationValue
    set(value) {
      presentFlags[0] = true
      openDurationValue = value
    }

  private var targetLevelValue: UByte = 0u
  override var targetLevel: UByte
    get() = targetLevelValue
    set(value) {
      presentFlags[1] = true
      targetLevelValue = value
    }

  /**
   * Setting openDuration to null still raises the flag, so this returns present(null) rather than
   * absent.
   */
  fun openDurationAsOptional(): OptionalValue<UInt?> =
    if (presentFlags[0]) OptionalValue.present(openDuration) else OptionalValue.absent()

  fun targetLevelAsOptional(): OptionalValue<UByte> {
    if (presentFlags[1]) {
      return OptionalValue.present(targetLevel)
    }
    return OptionalValue.absent()
  }
}
