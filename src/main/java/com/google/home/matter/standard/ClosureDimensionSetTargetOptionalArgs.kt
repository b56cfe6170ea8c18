/*
 * Collects the optional arguments of the set-target command and records which ones the caller
 * assigned. Each setter stores its value and raises its flag in _presentFlags. Each AsOptional
 * method reads that flag and returns OptionalValue.present with the current value, or absent if
 * the property was never assigned.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand
import com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum
import kotlin.UShort

public class ClosureDimensionSetTargetOptionalArgs() : SetTargetCommand.OptionalArgs {
  // Marks which optional arguments were explicitly set: 0 = position, 1 = latch, 2 = speed.
  private val _presentFlags: BooleanArray = BooleanArray(3)

  /**
   * Assigning a value equal to the default still marks the argument present. For example, latch =
   * false makes latchAsOptional return present(false) rather than absent.
   */
  public override var latch: Boolean = false
      set(`value`) {
        field = value
        _presentFlags[1] = true
      }

  public override var position: UShort = 0u
    set(`value`) {
      field = value
      _presentFlags[0] = true
    }

  public override var speed: ThreeLevelAutoEnum = ThreeLevelAutoEnum.Auto
    set(`value`) {
      field = value
      _presentFlags[2] = true
    }

  public fun latchAsOptional(): OptionalValue<Boolean> {
    if (_presentFlags[1]) {
      return OptionalValue.present(latch)
    } else {
      return OptionalValue.absent()
    }
  }

  /**
   * Flags are never cleared. After the first assignment, later assignments only change the wrapped
   * value.
   */
  public fun positionAsOptional(): OptionalValue<UShort> {
    if (_presentFlags[0]) {
      return OptionalValue.present(position)
    } else {
      return OptionalValue.absent()
    }
  }

  public fun speedAsOptional(): OptionalValue<ThreeLevelAutoEnum> {
    if (_presentFlags[2]) {
      return OptionalValue.present(speed)
    } else {
      return OptionalValue.absent()
    }
  }
}
