/*
 * Declares the HEPA filter reset-condition command as a direct suspend call and as a batchable
 * command.
 */
package com.google.home.matter.standard

interface HepaFilterMonitoringCommands {

  suspend fun resetCondition()

  fun resetConditionBatchable(): com.google.home.BatchableCommand<Unit>

}
