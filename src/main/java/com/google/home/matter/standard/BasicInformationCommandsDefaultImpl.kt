package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Both commands throw NotImplementedError unless an implementer overrides them.
 */
interface BasicInformationCommandsDefaultImpl : BasicInformationCommands {
  override suspend fun mfgSpecificPing(): Unit = TODO("Not Implemented")

  override fun mfgSpecificPingBatchable(): BatchableCommand<Unit> = TODO("Not Implemented")

}
