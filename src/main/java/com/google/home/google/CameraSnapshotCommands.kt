package com.google.home.google

import com.google.home.BatchableCommand

/** The command interface for the [CameraSnapshotTrait] API surface. */
interface CameraSnapshotCommands {
    /** This command is used to retrieve a single snapshot request. */
    suspend fun getLiveSnapshot(

        ): CameraSnapshotTrait.GetLiveSnapshotCommand.Response?


    /** This command is used to batch multiple command requests. */
    val liveSnapshotBatchable: BatchableCommand<CameraSnapshotTrait.GetLiveSnapshotCommand.Response>

}
