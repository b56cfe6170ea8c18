package com.google.home.google

import com.google.home.BatchableCommand

/** Default implementations of the [SoftwareUpdateCommands] methods, which are not implemented. */
interface SoftwareUpdateCommandsDefaultImpl : SoftwareUpdateCommands {
  /**
   * Calling either method throws NotImplementedError unless an implementer overrides it.
   */
  public override suspend fun softwareUpdate(): Unit = TODO("Not Implemented")

  public override fun softwareUpdateBatchable(): BatchableCommand<Unit> = TODO("Not Implemented")
}
