/*
 * Declares the Ethernet diagnostics reset-counts command in a suspending form and in a batchable
 * form.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface EthernetNetworkDiagnosticsCommands {
  /** @return Unit */
  suspend fun resetCounts()
  
  /** @return Unit */
  fun resetCountsBatchable(): BatchableCommand<Unit>
}
