/*
 * Gives every ExtendedOperationalStateCommands method a default body that throws
 * NotImplementedError. An implementer therefore overrides only the commands it supports, and any
 * command left alone fails as soon as it is called.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface ExtendedOperationalStateCommandsDefaultImpl : ExtendedOperationalStateCommands {
  override suspend fun startWithOperationZones(operationZones: List<String>) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun startWithOperationZonesBatchable(
    operationZones: List<String>
  ): BatchableCommand<Unit> {
    // The batchable form throws while the command is being built, before any batch exists to run
    // it.
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override suspend fun startWithDuration(operationZones: List<String>, durationSeconds: UInt) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun startWithDurationBatchable(
    operationZones: List<String>,
    durationSeconds: UInt,
  ): BatchableCommand<Unit> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }
}
