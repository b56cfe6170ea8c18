package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Both defaults throw NotImplementedError, so implementers must override them before use.
 */
@Suppress("MaximumLineLength")
interface RebootCommandsDefaultImpl : RebootCommands {
  override suspend fun reboot() {
    TODO("Not Implemented")
  }

  override fun rebootBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
