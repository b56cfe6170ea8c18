package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Both commands take the floor by name; the batchable form returns a command to run later instead
 * of suspending.
 */
public interface ElevatorControlCommands {

    /**
     * Requests the elevator to go to the specified floor.
     *
     * @param floorName The name of the floor to call the elevator to.
     */
    public suspend fun callElevator(floorName: String)

    /**
     * Requests the elevator to go to the specified floor, as a command that can be batched.
     *
     * @param floorName The name of the floor to call the elevator to.
     */
    public fun callElevatorBatchable(floorName: String): BatchableCommand<Unit>

}
