/*
 * Declares the Closure Control commands, each as a suspend call and as a Batchable form that
 * returns a BatchableCommand. The optional-argument block of moveTo defaults to empty.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

public interface ClosureControlCommands {
  public suspend fun moveTo(optionalArgs: (ClosureControlTrait.MoveToCommand.OptionalArgs) -> Unit = {})

  public fun moveToBatchable(optionalArgs: (ClosureControlTrait.MoveToCommand.OptionalArgs) -> Unit = {}): BatchableCommand<Unit>

  public suspend fun calibrate()

  public fun calibrateBatchable(): BatchableCommand<Unit>

  public suspend fun stop()

  public fun stopBatchable(): BatchableCommand<Unit>
}
