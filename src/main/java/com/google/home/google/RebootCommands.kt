package com.google.home.google

import com.google.home.BatchableCommand

/**
 * The batchable form returns the command for grouping instead of sending it.
 */
@Suppress("MaximumLineLength")
interface RebootCommands {
  /**This command is used to reboot the device. */
  suspend fun reboot()

  /**This command is used to reboot the device. */
  fun rebootBatchable(): BatchableCommand<Unit>
}
