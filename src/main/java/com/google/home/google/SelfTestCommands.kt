/*
 * Declares the SelfTest commands, each in two forms with the same arguments: a suspend function
 * returning nothing, and a non-suspending Batchable variant returning BatchableCommand<Unit>.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface SelfTestCommands {
  suspend fun setExecutionSummary(
    warningDevices: List<SelfTestTrait.DeviceStatus>,
    criticalDevices: List<SelfTestTrait.DeviceStatus>,
  )

  fun setExecutionSummaryBatchable(
    warningDevices: List<SelfTestTrait.DeviceStatus>,
    criticalDevices: List<SelfTestTrait.DeviceStatus>,
  ): BatchableCommand<Unit>

  /**
   * Both tests are required here, although the attribute and event structs allow them to be null.
   */
  suspend fun updateStructureSelfTestStatus(manualTest: SelfTestTrait.Test, audioTest: SelfTestTrait.Test)

  fun updateStructureSelfTestStatusBatchable(
    manualTest: SelfTestTrait.Test,
    audioTest: SelfTestTrait.Test,
  ): BatchableCommand<Unit>
}
