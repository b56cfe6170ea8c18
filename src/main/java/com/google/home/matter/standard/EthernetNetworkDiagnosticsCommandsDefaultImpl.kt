/*
 * Gives a body to both reset-counts members of EthernetNetworkDiagnosticsCommands, so a type
 * extending this interface inherits them unless it overrides them.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface EthernetNetworkDiagnosticsCommandsDefaultImpl : EthernetNetworkDiagnosticsCommands {
  override suspend fun resetCounts() {
      TODO("Not Implemented")
  }

  override fun resetCountsBatchable(): BatchableCommand<Unit> {
      TODO("Not Implemented")
  }
}
