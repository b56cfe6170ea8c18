/*
 * Declares start and stop charging commands, each in both suspending and batchable form.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface ExtendedPowerSourceCommands {

  fun startChargingBatchable(): BatchableCommand<Unit>

  suspend fun startCharging()

  fun stopChargingBatchable(): BatchableCommand<Unit>

  suspend fun stopCharging()
}
