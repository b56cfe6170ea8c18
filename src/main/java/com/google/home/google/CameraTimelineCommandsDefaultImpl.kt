/*
 * Provides default bodies for the CameraTimelineCommands operations that list timeline periods: a
 * suspending call that returns the response directly, and a batchable variant that returns a
 * BatchableCommand wrapping that same response type.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.CameraTimelineTrait.ListTimelinePeriodsCommand

internal interface CameraTimelineCommandsDefaultImpl : CameraTimelineCommands {
  override suspend fun listTimelinePeriods(
    startTimeMillis: ULong,
    endTimeMillis: ULong,
    modes: List<CameraTimelineTrait.TimelineMode>,
    optionalArgs: ListTimelinePeriodsCommand.OptionalArgs.() -> Unit,
  ): ListTimelinePeriodsCommand.Response = TODO("Not Implemented")

  override fun listTimelinePeriodsBatchable(
    startTimeMillis: ULong,
    endTimeMillis: ULong,
    modes: List<CameraTimelineTrait.TimelineMode>,
    optionalArgs: ListTimelinePeriodsCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<ListTimelinePeriodsCommand.Response> =
    TODO("Not Implemented")
}
