package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.AvStreamAnalysisTrait.EventTriggerEnablement

/**
 * Every member throws NotImplementedError when called, so an implementer overrides each command it
 * actually supports.
 */
public interface AvStreamAnalysisCommandsDefaultImpl : AvStreamAnalysisCommands {

  public override suspend fun setOrUpdateEventDetectionTriggers(
    eventTriggerEnablements: List<EventTriggerEnablement>,
  ): Unit = TODO("Not Implemented")

  public override fun setOrUpdateEventDetectionTriggersBatchable(
    eventTriggerEnablements: List<EventTriggerEnablement>,
  ): BatchableCommand<Unit> = TODO("Not Implemented")
}
