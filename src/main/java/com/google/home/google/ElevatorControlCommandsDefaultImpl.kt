/*
 * Gives both ElevatorControlCommands methods default bodies, so an implementer compiles without
 * overriding either one; calling a default throws.
 */
package com.google.home.google

import com.google.home.BatchableCommand

public interface ElevatorControlCommandsDefaultImpl : ElevatorControlCommands {
    override suspend fun callElevator(floorName: String): Unit {
        TODO("Not Implemented")
    }

    override fun callElevatorBatchable(floorName: String): BatchableCommand<Unit> {
        TODO("Not Implemented")
    }

}
