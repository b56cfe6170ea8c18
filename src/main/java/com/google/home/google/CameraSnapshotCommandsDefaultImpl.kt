/*
 * Lets a class implement the snapshot command interface while overriding only the members it
 * supports. Any member left as is fails when it is called or read, not at compile time.
 */
package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Default implementation for [CameraSnapshotCommands].
 *
 * Every command throws [NotImplementedError].
 */
public interface CameraSnapshotCommandsDefaultImpl : CameraSnapshotCommands {
    override suspend fun getLiveSnapshot(

        ): CameraSnapshotTrait.GetLiveSnapshotCommand.Response? {
        TODO("Not Implemented")
    }


    override val liveSnapshotBatchable: BatchableCommand<CameraSnapshotTrait.GetLiveSnapshotCommand.Response>
        get() = TODO("Not Implemented")

}
