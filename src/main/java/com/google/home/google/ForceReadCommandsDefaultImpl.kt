/*
 * Gives both force-read commands default bodies that throw NotImplementedError, so an implementer
 * that doesn't override them fails when called.
 */
package com.google.home.google

import com.google.home.BatchableCommand

public interface ForceReadCommandsDefaultImpl : ForceReadCommands {
  public override suspend fun forceReadCommand(trait_id: String): ForceReadTrait.ForceReadCommandCommand.Response {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  /**
   * Throws as soon as it is called, before any batch could be built or run.
   */
  public override fun forceReadCommandBatchable(trait_id: String): BatchableCommand<ForceReadTrait.ForceReadCommandCommand.Response> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }
}
