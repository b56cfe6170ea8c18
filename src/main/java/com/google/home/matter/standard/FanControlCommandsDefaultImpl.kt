/*
 * Gives both FanControlCommands members bodies that throw NotImplementedError. An implementing
 * class compiles without supplying step or stepBatchable but fails when either is called unless it
 * overrides them.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.FanControlTrait.StepCommand.OptionalArgs
import com.google.home.matter.standard.FanControlTrait.StepDirectionEnum

internal interface FanControlCommandsDefaultImpl : FanControlCommands {
  public override suspend fun step(direction: StepDirectionEnum, optionalArgs:
      OptionalArgs.() -> Unit): Unit = throw
      NotImplementedError("An operation is not implemented: Not Implemented")

  public override fun stepBatchable(direction: StepDirectionEnum, optionalArgs:
      OptionalArgs.() -> Unit): BatchableCommand<Unit> = throw
      NotImplementedError("An operation is not implemented: Not Implemented")
}
