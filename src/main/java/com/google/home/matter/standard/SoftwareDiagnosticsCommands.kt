/*
 * Declares the reset-watermarks command, both as a suspending call and as a batchable command.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

public interface SoftwareDiagnosticsCommands {
  public suspend fun resetWatermarks()

  public fun resetWatermarksBatchable(): BatchableCommand<kotlin.Unit>
}
