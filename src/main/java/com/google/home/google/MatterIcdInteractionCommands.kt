package com.google.home.google

import com.google.home.BatchableCommand

/** Commands of [MatterIcdInteraction]. */
interface MatterIcdInteractionCommands {

  /**
   * Sends the `StayActive` command.
   *
   * @param extendActiveOnAnyInteraction see
   *   [MatterIcdInteractionTrait.StayActiveCommand.Request.extendActiveOnAnyInteraction]
   * @param durationSeconds see [MatterIcdInteractionTrait.StayActiveCommand.Request.durationSeconds]
   */
  suspend fun stayActive(extendActiveOnAnyInteraction: Boolean, durationSeconds: UInt)

  /**
   * Builds the `StayActive` command for use in a batch.
   *
   * @param extendActiveOnAnyInteraction see
   *   [MatterIcdInteractionTrait.StayActiveCommand.Request.extendActiveOnAnyInteraction]
   * @param durationSeconds see [MatterIcdInteractionTrait.StayActiveCommand.Request.durationSeconds]
   */
  fun stayActiveBatchable(
    extendActiveOnAnyInteraction: Boolean,
    durationSeconds: UInt,
  ): BatchableCommand<Unit>
}
