/*
 * Extends ConsumesIntelligenceEventsCommands with bodies for both command methods. A class
 * implementing this interface therefore compiles without overriding them and can override only the
 * ones it needs.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.ConsumesIntelligenceEventsTrait.UpdateHomeAwayStateCommand
import com.google.home.google.ConsumesIntelligenceEventsTrait.UserPresenceState

/** Generated interface with default implementations for commands. */
interface ConsumesIntelligenceEventsCommandsDefaultImpl : ConsumesIntelligenceEventsCommands {
  override suspend fun updateHomeAwayState(
    userPresenceState: UserPresenceState
  ): UpdateHomeAwayStateCommand.Response {
    TODO("Not Implemented")
  }

  override fun updateHomeAwayStateBatchable(
    userPresenceState: UserPresenceState
  ): BatchableCommand<UpdateHomeAwayStateCommand.Response> {
    TODO("Not Implemented")
  }
}
