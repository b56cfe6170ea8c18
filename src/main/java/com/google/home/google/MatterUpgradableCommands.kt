package com.google.home.google

import com.google.home.BatchableCommand

/** Commands of [MatterUpgradable]. */
interface MatterUpgradableCommands {

  /** Initiate an upgrade request to the device. */
  suspend fun initiateMatterUpgrade()

  /** Initiate an upgrade request to the device. */
  fun initiateMatterUpgradeBatchable(): BatchableCommand<Unit>
}
