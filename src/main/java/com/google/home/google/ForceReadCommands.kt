package com.google.home.google

import com.google.home.BatchableCommand

/** Commands that force a read of a trait's values from a device. */
public interface ForceReadCommands {
  /** Forces a read of the trait identified by [trait_id]. */
  public suspend fun forceReadCommand(trait_id: String): ForceReadTrait.ForceReadCommandCommand.Response

  /**
   * Same command as forceReadCommand, returned unexecuted as a BatchableCommand so it can run
   * within a batch.
   */
  public fun forceReadCommandBatchable(trait_id: String): BatchableCommand<ForceReadTrait.ForceReadCommandCommand.Response>
}
