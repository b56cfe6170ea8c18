package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Default Wi-Fi network diagnostics commands; none is implemented. */
interface WiFiNetworkDiagnosticsCommandsDefaultImpl : WiFiNetworkDiagnosticsCommands {
  /** This command is used to reset the counts metrics of the Wi-Fi interface. */
  override suspend fun resetCounts() {
    // Always throws NotImplementedError; an implementer must override this.
    TODO("Not Implemented")
  }

  /** This command is used to reset the counts metrics of the Wi-Fi interface. */
  override fun resetCountsBatchable(): BatchableCommand<Unit> {
    // Always throws NotImplementedError; override alongside resetCounts.
    TODO("Not Implemented")
  }
}
