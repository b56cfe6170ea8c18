package com.google.home.google

import com.google.home.BatchableCommand

/** Commands of the software update trait. */
interface SoftwareUpdateCommands {
  /** Sends the software update command. */
  suspend fun softwareUpdate()

  /** Returns a [BatchableCommand] for [softwareUpdate]. */
  fun softwareUpdateBatchable(): BatchableCommand<Unit>
}
