/*
 * Gives every General Diagnostics command a default body that throws NotImplementedError, so an
 * implementing class needs to override only the commands it supports, and a call to any other
 * command fails at once.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface GeneralDiagnosticsCommandsDefaultImpl : GeneralDiagnosticsCommands {
  override suspend fun payloadTestRequest(
    enableKey: ByteArray,
    value: UByte,
    count: UShort,
  ): GeneralDiagnosticsTrait.PayloadTestRequestCommand.Response {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  /**
   * The Batchable forms throw as soon as they are called, before any BatchableCommand exists, so
   * the error appears where a batch is assembled rather than when it runs.
   */
  override fun payloadTestRequestBatchable(
    enableKey: ByteArray,
    value: UByte,
    count: UShort,
  ): BatchableCommand<GeneralDiagnosticsTrait.PayloadTestRequestCommand.Response> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  /**
   * Declared without a return type, which matches the interface's Unit; the body still throws
   * before it could return.
   */
  override suspend fun testEventTrigger(enableKey: ByteArray, eventTrigger: ULong) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun testEventTriggerBatchable(
    enableKey: ByteArray,
    eventTrigger: ULong,
  ): BatchableCommand<Unit> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override suspend fun timeSnapshot(): GeneralDiagnosticsTrait.TimeSnapshotCommand.Response {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun timeSnapshotBatchable(): BatchableCommand<GeneralDiagnosticsTrait.TimeSnapshotCommand.Response> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }
}
