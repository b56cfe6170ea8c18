/*
 * Gives both MeterStateCommands methods default bodies, so a class implementing this interface
 * inherits them for any method it does not override itself.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface MeterStateCommandsDefaultImpl : MeterStateCommands {
  override suspend fun fetchMeterStateHistory(
    startTimeUnixTimestampSeconds: Long,
    endTimeUnixTimestampSeconds: Long,
    meterStates: List<MeterStateTrait.MeterStates>,
  ) {
    TODO("Not Implemented")
  }

  override fun fetchMeterStateHistoryBatchable(
    startTimeUnixTimestampSeconds: Long,
    endTimeUnixTimestampSeconds: Long,
    meterStates: List<MeterStateTrait.MeterStates>,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
