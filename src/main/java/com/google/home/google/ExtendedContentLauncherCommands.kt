/*
 * Declares the extended launch-content command both as a suspending call and as a batchable
 * command.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface ExtendedContentLauncherCommands {
  suspend fun extendedLaunchContent(action: String)

  fun extendedLaunchContentBatchable(action: String):
      BatchableCommand<Unit>
}
