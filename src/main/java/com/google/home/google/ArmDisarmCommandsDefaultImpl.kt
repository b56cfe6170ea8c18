package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Implementing this instead of ArmDisarmCommands gives every member a body, so none must be
 * overridden.
 */
interface ArmDisarmCommandsDefaultImpl: ArmDisarmCommands{
    override suspend fun armDisarm(arm: Boolean, optionalArgs: ArmDisarmTrait.ArmDisarmCommand.OptionalArgs.() -> Unit): Unit {TODO("Not Implemented")}

    override fun armDisarmBatchable(arm: Boolean, optionalArgs: ArmDisarmTrait.ArmDisarmCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit>{
    TODO("Not Implemented")
}
}
