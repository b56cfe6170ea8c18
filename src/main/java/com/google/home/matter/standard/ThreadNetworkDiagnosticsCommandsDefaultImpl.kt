/*
 * Gives the suspending and batchable ResetCounts methods of ThreadNetworkDiagnosticsCommands
 * default bodies, in an internal interface that implementers inherit.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

internal interface ThreadNetworkDiagnosticsCommandsDefaultImpl : ThreadNetworkDiagnosticsCommands {

  /** Send commands for the ResetCounts command */
  public override suspend fun resetCounts(): Unit {
    TODO("Not Implemented")
  }

  public override fun resetCountsBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
