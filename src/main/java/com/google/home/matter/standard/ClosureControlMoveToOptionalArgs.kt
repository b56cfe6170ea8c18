/*
 * Collects the optional arguments of a Closure Control moveTo command and reports each one as
 * present only if it was assigned.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue

internal class ClosureControlMoveToOptionalArgs() :
  ClosureControlTrait.MoveToCommand.OptionalArgs {
  // One flag per optional argument: 0 = position, 1 = latch, 2 = speed
  private val _argSet = BooleanArray(3)

  /**
   * The initial values are placeholders. Assigning a field marks it set even if the value equals
   * the initial one, so speed = Auto yields present(Auto), while never assigning speed yields
   * absent.
   */
  override var position: ClosureControlTrait.TargetPositionEnum =
    ClosureControlTrait.TargetPositionEnum.MoveToFullyClosed
    set(value) {
      field = value
      _argSet[0] = true
    }

  override var latch: Boolean = false
    set(value) {
      field = value
      _argSet[1] = true
    }

  override var speed: ClosureControlTrait.ThreeLevelAutoEnum =
    ClosureControlTrait.ThreeLevelAutoEnum.Auto
    set(value) {
      field = value
      _argSet[2] = true
    }

  /**
   * Each getter reads only its own flag, so position, latch and speed are reported independently.
   * If nothing is assigned, all three are absent.
   */
  fun positionAsOptional(): OptionalValue<ClosureControlTrait.TargetPositionEnum> =
    if (_argSet[0]) {
      OptionalValue.present(position)
    } else {
      OptionalValue.absent()
    }

  fun latchAsOptional(): OptionalValue<Boolean> =
    if (_argSet[1]) {
      OptionalValue.present(latch)
    } else {
      OptionalValue.absent()
    }

  fun speedAsOptional(): OptionalValue<ClosureControlTrait.ThreeLevelAutoEnum> =
    if (_argSet[2]) {
      OptionalValue.present(speed)
    } else {
      OptionalValue.absent()
    }
}
