package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Commands for the [ThreadNetworkDiagnostics] cluster. */
public interface ThreadNetworkDiagnosticsCommands {

  /** Send commands for the ResetCounts command */
  public suspend fun resetCounts()

  /**
   * Returns a BatchableCommand instead of suspending; its result type is Unit.
   */
  public fun resetCountsBatchable(): BatchableCommand<Unit>
}
