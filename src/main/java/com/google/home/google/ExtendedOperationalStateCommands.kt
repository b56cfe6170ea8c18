/*
 * Declares two start commands for extended operational state, each as a suspending call and as a
 * BatchableCommand<Unit> builder.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface ExtendedOperationalStateCommands {

  suspend fun startWithOperationZones(operationZones: List<String>)

  fun startWithOperationZonesBatchable(operationZones: List<String>): BatchableCommand<Unit>

  suspend fun startWithDuration(operationZones: List<String>, durationSeconds: UInt)

  fun startWithDurationBatchable(
    operationZones: List<String>,
    durationSeconds: UInt,
  ): BatchableCommand<Unit>
}
