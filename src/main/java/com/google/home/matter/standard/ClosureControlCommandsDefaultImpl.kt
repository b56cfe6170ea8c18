package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Implementers override only the commands they handle. Calling any command still using its body
 * here throws NotImplementedError.
 */
public interface ClosureControlCommandsDefaultImpl : ClosureControlCommands {
  override suspend fun moveTo(optionalArgs: (ClosureControlTrait.MoveToCommand.OptionalArgs) -> Unit) {
    TODO("Not Implemented")
  }

  override fun moveToBatchable(optionalArgs: (ClosureControlTrait.MoveToCommand.OptionalArgs) -> Unit): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun calibrate() {
    TODO("Not Implemented")
  }

  override fun calibrateBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun stop() {
    TODO("Not Implemented")
  }

  override fun stopBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
