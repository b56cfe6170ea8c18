/*
 * Declares the reset-condition command, callable directly or as a batchable command.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface WaterTankLevelMonitoringCommands {
  suspend fun resetCondition()

  fun resetConditionBatchable(): BatchableCommand<Unit>
}
