/*
 * Declares the MeterState command fetchMeterStateHistory twice: as a suspending call taking start
 * and end timestamps plus meter states, and as a variant returning a BatchableCommand<Unit>.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface MeterStateCommands {
  suspend fun fetchMeterStateHistory(
    startTimeUnixTimestampSeconds: Long,
    endTimeUnixTimestampSeconds: Long,
    meterStates: List<MeterStateTrait.MeterStates>,
  )

  fun fetchMeterStateHistoryBatchable(
    startTimeUnixTimestampSeconds: Long,
    endTimeUnixTimestampSeconds: Long,
    meterStates: List<MeterStateTrait.MeterStates>,
  ): BatchableCommand<Unit>
}
