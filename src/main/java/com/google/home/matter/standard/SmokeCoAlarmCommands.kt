package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Commands for the Smoke CO Alarm cluster. */
public interface SmokeCoAlarmCommands {

  /**
   * Allows for ad-hoc test to be requested from the client.
   */
  public suspend fun selfTestRequest()

  /**
   * Batchable version of [selfTestRequest].
   *
   * @see selfTestRequest
   */
  public fun selfTestRequestBatchable(): BatchableCommand<Unit>
}
