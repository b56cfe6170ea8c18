/*
 * Declares the status-report command in two forms: a suspending call that returns its response,
 * and a batchable command that yields the same response.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface StatusReportCommands {

    suspend fun reportCurrentStatus(
    ): StatusReportTrait.ReportCurrentStatusCommand.Response
    fun reportCurrentStatusBatchable(
    ): BatchableCommand<StatusReportTrait.ReportCurrentStatusCommand.Response>
}
