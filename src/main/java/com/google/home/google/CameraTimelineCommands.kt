package com.google.home.google

import com.google.home.BatchableCommand

/** The command interface for the [CameraTimelineTrait] API surface. */
interface CameraTimelineCommands {
    /** This command is used to retrieve timeline periods for a given time range. */
    suspend fun listTimelinePeriods(
        startTimeMillis: ULong,
        endTimeMillis: ULong,
        modes: List<CameraTimelineTrait.TimelineMode>,
        optionalArgs: (CameraTimelineTrait.ListTimelinePeriodsCommand.OptionalArgs) -> Unit = {},
    ): CameraTimelineTrait.ListTimelinePeriodsCommand.Response?


    /** This command is used to batch multiple command requests. */
    fun listTimelinePeriodsBatchable(
        startTimeMillis: ULong,
        endTimeMillis: ULong,
        modes: List<CameraTimelineTrait.TimelineMode>,
        optionalArgs: (CameraTimelineTrait.ListTimelinePeriodsCommand.OptionalArgs) -> Unit = {},
    ): BatchableCommand<CameraTimelineTrait.ListTimelinePeriodsCommand.Response>

}
