package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Each command has a suspending form and a form returning a BatchableCommand.
 */
interface ActivatedCarbonFilterMonitoringCommands {

  /** Reset the condition of the carbon filter monitoring cluster. */
  suspend fun resetCondition()

  /** Reset the condition of the carbon filter monitoring cluster. */
  fun resetConditionBatchable(): BatchableCommand<Unit>
}
