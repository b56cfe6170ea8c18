package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Commands of the Wi-Fi network diagnostics cluster. */
interface WiFiNetworkDiagnosticsCommands {
  /** This command is used to reset the counts metrics of the Wi-Fi interface. */
  suspend fun resetCounts()

  /** This command is used to reset the counts metrics of the Wi-Fi interface. */
  fun resetCountsBatchable(): BatchableCommand<Unit>
}
