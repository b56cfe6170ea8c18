package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Supplies default bodies for both forms of the status-report command. A class that implements
 * this interface then only has to override the forms it uses.
 */
interface StatusReportCommandsDefaultImpl : StatusReportCommands {

    override suspend fun reportCurrentStatus(
): StatusReportTrait.ReportCurrentStatusCommand.Response = TODO("Not Implemented")

    override fun reportCurrentStatusBatchable(): BatchableCommand<StatusReportTrait.ReportCurrentStatusCommand.Response>
     = TODO("Not Implemented")
}
