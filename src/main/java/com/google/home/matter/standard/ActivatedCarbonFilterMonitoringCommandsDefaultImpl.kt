package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Default commands that are not implemented and throw [NotImplementedError]. */
interface ActivatedCarbonFilterMonitoringCommandsDefaultImpl :
  ActivatedCarbonFilterMonitoringCommands {

  /**
   * Calling either default throws NotImplementedError, so implementers must override what they
   * support.
   */
  override suspend fun resetCondition() {
    TODO("Not Implemented")
  }

  override fun resetConditionBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
