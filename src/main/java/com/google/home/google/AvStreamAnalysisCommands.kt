package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Each command comes in a suspending form and a Batchable form returning BatchableCommand; keep
 * their parameters matched.
 */
public interface AvStreamAnalysisCommands {

  /**
   * Sets the list of event trigger enablements.
   * @param eventTriggerEnablements: The list of event triggers to enable.
   */
  public suspend fun setOrUpdateEventDetectionTriggers(
    eventTriggerEnablements: List<AvStreamAnalysisTrait.EventTriggerEnablement>,
  ): Unit

  /**
   * Batchable version of [setOrUpdateEventDetectionTriggers].
   */
  public fun setOrUpdateEventDetectionTriggersBatchable(
    eventTriggerEnablements: List<AvStreamAnalysisTrait.EventTriggerEnablement>,
  ): BatchableCommand<Unit>
}
