/*
 * Holds the step command's optional arguments and records which ones a caller set. Each setter
 * marks a presence slot (wrap is 0, lowestOff is 1), and the AsOptional methods read that slot to
 * return present or absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.FanControlTrait.StepCommand.OptionalArgs

internal class FanControlStepOptionalValues : OptionalArgs {
  private val _presence: BooleanArray = BooleanArray(2)

  private var _lowestOff: Boolean = false

  override var lowestOff: Boolean
    get() = _lowestOff
    set(`value`) {
      // Marked even for false, so an explicit false is reported as present rather than absent.
      _presence.set(1, true);
      _lowestOff = value
    }

  private var _wrap: Boolean = false

  override var wrap: Boolean
    get() = _wrap
    set(`value`) {
      _presence.set(0, true);
      _wrap = value
    }

  public fun lowestOffAsOptional(): OptionalValue<Boolean> = if (_presence.get(1)) {
    OptionalValue.present(lowestOff)
  } else {
    OptionalValue.absent()
  }

  public fun wrapAsOptional(): OptionalValue<Boolean> = if (_presence.get(0)) {
    OptionalValue.present(wrap)
  } else {
    OptionalValue.absent()
  }

}
