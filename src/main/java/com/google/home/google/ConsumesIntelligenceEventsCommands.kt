/*
 * Declares the home/away command of the ConsumesIntelligenceEvents trait in two forms: a
 * suspending call that returns the response, and a form that returns a BatchableCommand carrying
 * the same response type.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.ConsumesIntelligenceEventsTrait.UpdateHomeAwayStateCommand
import com.google.home.google.ConsumesIntelligenceEventsTrait.UserPresenceState

interface ConsumesIntelligenceEventsCommands {
  public suspend fun updateHomeAwayState(
    userPresenceState: UserPresenceState
  ): UpdateHomeAwayStateCommand.Response

  public fun updateHomeAwayStateBatchable(
    userPresenceState: UserPresenceState
  ): BatchableCommand<UpdateHomeAwayStateCommand.Response>
}
