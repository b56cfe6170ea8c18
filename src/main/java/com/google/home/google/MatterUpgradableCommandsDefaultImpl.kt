package com.google.home.google

import com.google.home.BatchableCommand

interface MatterUpgradableCommandsDefaultImpl : MatterUpgradableCommands {

  override suspend fun initiateMatterUpgrade(): Unit {
    // Both defaults throw NotImplementedError until an implementation overrides them.
    TODO("Not Implemented")
  }

  override fun initiateMatterUpgradeBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
