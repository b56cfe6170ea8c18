package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.FanControlTrait.StepCommand.OptionalArgs
import com.google.home.matter.standard.FanControlTrait.StepDirectionEnum

/**
 * The default empty block sets no optional argument, so both reach the command as absent.
 */
public interface FanControlCommands {
  /**
   * Step the fan to the next or previous speed step.
   *
   * @param direction the direction to step in
   * @param optionalArgs optional parameters
   */
  public suspend fun step(direction: StepDirectionEnum, optionalArgs: OptionalArgs.() -> Unit =
      {})

  /**
   * Step the fan to the next or previous speed step.
   *
   * @param direction the direction to step in
   * @param optionalArgs optional parameters
   */
  public fun stepBatchable(direction: StepDirectionEnum, optionalArgs: OptionalArgs.() ->
      Unit = {}): BatchableCommand<Unit>
}
