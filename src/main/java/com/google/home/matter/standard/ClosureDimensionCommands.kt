/*
 * Declares the two ClosureDimension commands, set-target and step. Each is offered both as a
 * suspend function and as a variant that returns a BatchableCommand<Unit>.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand
import com.google.home.matter.standard.ClosureDimensionTrait.StepCommand
import com.google.home.matter.standard.ClosureDimensionTrait.StepDirectionEnum

public interface ClosureDimensionCommands {
  /**
   * Optional arguments are assigned inside the lambda, whose receiver is
   * SetTargetCommand.OptionalArgs; the default empty lambda assigns none.
   */
  public suspend fun setTarget(optionalArgs: SetTargetCommand.OptionalArgs.() -> Unit =
      {})

  public fun setTargetBatchable(optionalArgs: SetTargetCommand.OptionalArgs.() -> Unit =
      {}): BatchableCommand<Unit>

  /**
   * direction and numberOfSteps are required; the only extras go through the
   * StepCommand.OptionalArgs lambda.
   */
  public suspend fun step(
    direction: StepDirectionEnum,
    numberOfSteps: UShort,
    optionalArgs: StepCommand.OptionalArgs.() -> Unit = {},
  )

  public fun stepBatchable(
    direction: StepDirectionEnum,
    numberOfSteps: UShort,
    optionalArgs: StepCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>
}
