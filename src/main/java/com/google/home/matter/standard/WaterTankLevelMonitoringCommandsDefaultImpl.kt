/*
 * Gives both WaterTankLevelMonitoringCommands methods default bodies, so an implementing type
 * compiles without defining them itself.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface WaterTankLevelMonitoringCommandsDefaultImpl : WaterTankLevelMonitoringCommands {
  override suspend fun resetCondition() {
    TODO("Not Implemented")
  }

  override fun resetConditionBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

}
