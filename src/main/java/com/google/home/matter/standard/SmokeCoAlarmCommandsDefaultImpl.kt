package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Default implementation of [SmokeCoAlarmCommands]. All commands are assumed to be unsupported.
 */
@Suppress("UNUSED_PARAMETER")
public interface SmokeCoAlarmCommandsDefaultImpl : SmokeCoAlarmCommands {
  /**
   * Both calls throw NotImplementedError unless an implementer overrides them.
   */
  override fun selfTestRequestBatchable(): BatchableCommand<Unit> = TODO("Not Implemented")

  override suspend fun selfTestRequest() {
    TODO("Not Implemented")
  }
}
