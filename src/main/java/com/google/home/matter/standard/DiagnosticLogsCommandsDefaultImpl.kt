/*
 * Gives both DiagnosticLogsCommands methods bodies inside an interface, so a type that implements
 * this interface is not made to override either method itself.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.DiagnosticLogsTrait.IntentEnum
import com.google.home.matter.standard.DiagnosticLogsTrait.RetrieveLogsRequestCommand
import com.google.home.matter.standard.DiagnosticLogsTrait.RetrieveLogsRequestCommand.OptionalArgs
import com.google.home.matter.standard.DiagnosticLogsTrait.TransferProtocolEnum

interface DiagnosticLogsCommandsDefaultImpl : DiagnosticLogsCommands {
  /**
   * No default is repeated for optionalArgs because an override inherits the empty default
   * declared in DiagnosticLogsCommands.
   */
  suspend override fun retrieveLogsRequest(
    intent: IntentEnum,
    requestedProtocol: TransferProtocolEnum,
    optionalArgs: OptionalArgs.() -> Unit,
  ): RetrieveLogsRequestCommand.Response {
    TODO("Not Implemented")
  }

  override fun retrieveLogsRequestBatchable(
    intent: IntentEnum,
    requestedProtocol: TransferProtocolEnum,
    optionalArgs: OptionalArgs.() -> Unit,
  ): BatchableCommand<RetrieveLogsRequestCommand.Response> {
    TODO("Not Implemented")
  }
}
