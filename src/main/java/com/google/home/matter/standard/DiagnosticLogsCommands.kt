/*
 * Declares the diagnostic logs retrieval command in two forms: a suspending call that returns the
 * response, and a batchable form sent later.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.DiagnosticLogsTrait.IntentEnum
import com.google.home.matter.standard.DiagnosticLogsTrait.RetrieveLogsRequestCommand
import com.google.home.matter.standard.DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs
import com.google.home.matter.standard.DiagnosticLogsTrait.TransferProtocolEnum

interface DiagnosticLogsCommands {
  /**
   * optionalArgs runs with an OptionalArgs receiver to set fields that are not given as
   * parameters; the empty default sets nothing.
   */
  suspend fun retrieveLogsRequest(
    intent: IntentEnum,
    requestedProtocol: TransferProtocolEnum,
    optionalArgs: OptionalArgs.() -> Unit = {},
  ): RetrieveLogsRequestCommand.Response
  fun retrieveLogsRequestBatchable(
    intent: IntentEnum,
    requestedProtocol: TransferProtocolEnum,
    optionalArgs: OptionalArgs.() -> Unit = {},
  ): BatchableCommand<RetrieveLogsRequestCommand.Response>
}
