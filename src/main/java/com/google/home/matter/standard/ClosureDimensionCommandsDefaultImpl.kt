/*
 * Gives a ClosureDimensionCommands implementation in which all four methods throw
 * NotImplementedError. An implementing class then needs to override only the commands it supports,
 * and any command it does not override fails when called.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.ClosureDimensionTrait.SetTargetCommand
import com.google.home.matter.standard.ClosureDimensionTrait.StepCommand
import com.google.home.matter.standard.ClosureDimensionTrait.StepDirectionEnum

public interface ClosureDimensionCommandsDefaultImpl : ClosureDimensionCommands {
  /**
   * The default empty lambda is inherited from ClosureDimensionCommands, because Kotlin does not
   * allow an override to restate default values.
   */
  override suspend fun setTarget(optionalArgs: SetTargetCommand.OptionalArgs.() -> Unit) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  /**
   * Throws while the batchable command is being requested, so the failure surfaces before any
   * batch could run.
   */
  override fun setTargetBatchable(optionalArgs: SetTargetCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  /**
   * Throws before touching any argument, so the optionalArgs lambda is never invoked.
   */
  override suspend fun step(
    direction: StepDirectionEnum,
    numberOfSteps: UShort,
    optionalArgs: StepCommand.OptionalArgs.() -> Unit,
  ) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun stepBatchable(
    direction: StepDirectionEnum,
    numberOfSteps: UShort,
    optionalArgs: StepCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }
}
