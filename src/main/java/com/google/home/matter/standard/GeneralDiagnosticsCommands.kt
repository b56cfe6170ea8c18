/*
 * Declares the General Diagnostics commands, each in two forms that take the same arguments: a
 * suspend function returning the command's response, and a Batchable function returning a
 * BatchableCommand of that same result type.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface GeneralDiagnosticsCommands {
  suspend fun payloadTestRequest(
    enableKey: ByteArray,
    value: UByte,
    count: UShort,
  ): GeneralDiagnosticsTrait.PayloadTestRequestCommand.Response

  fun payloadTestRequestBatchable(
    enableKey: ByteArray,
    value: UByte,
    count: UShort,
  ): BatchableCommand<GeneralDiagnosticsTrait.PayloadTestRequestCommand.Response>

  suspend fun testEventTrigger(enableKey: ByteArray, eventTrigger: ULong): Unit

  fun testEventTriggerBatchable(enableKey: ByteArray, eventTrigger: ULong): BatchableCommand<Unit>

  suspend fun timeSnapshot(): GeneralDiagnosticsTrait.TimeSnapshotCommand.Response

  fun timeSnapshotBatchable(): BatchableCommand<GeneralDiagnosticsTrait.TimeSnapshotCommand.Response>
}
