/*
 * Gives default bodies for the reset-watermarks command in both its suspending and batchable
 * forms, which an implementing type can override.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

public interface SoftwareDiagnosticsCommandsDefaultImpl : SoftwareDiagnosticsCommands {
  public override suspend fun resetWatermarks() {
    TODO("Not Implemented")
  }

  public override fun resetWatermarksBatchable(): BatchableCommand<kotlin.Unit> {
    TODO("Not Implemented")
  }
}
