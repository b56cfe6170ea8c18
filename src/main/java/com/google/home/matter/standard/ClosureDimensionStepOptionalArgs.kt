/*
 * Holds the single optional speed argument of the step command. It uses one presence flag so that
 * an unset speed can be reported as absent.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ClosureDimensionTrait.StepCommand
import com.google.home.matter.standard.ClosureDimensionTrait.ThreeLevelAutoEnum

public class ClosureDimensionStepOptionalArgs() : StepCommand.OptionalArgs {
  // Marks whether speed was explicitly set.
  private val _presentFlags: BooleanArray = BooleanArray(1)

  public override var speed: ThreeLevelAutoEnum = ThreeLevelAutoEnum.Auto
    set(`value`) {
      field = value
      _presentFlags[0] = true
    }

  /**
   * Returns absent until speed is assigned. Assigning Auto, which is also the default, still
   * yields present(Auto).
   */
  public fun speedAsOptional(): OptionalValue<ThreeLevelAutoEnum> {
    if (_presentFlags[0]) {
      return OptionalValue.present(speed)
    } else {
      return OptionalValue.absent()
    }
  }
}
