/*
 * Gives default bodies for all four SirenCommands members, the suspending start and stop calls and
 * their batchable forms, which an implementing class inherits unless it overrides each one.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface SirenCommandsDefaultImpl : SirenCommands {
  override suspend fun startSiren(optionalArgs: SirenTrait.StartSirenCommand.OptionalArgs.() -> Unit): Unit =
    TODO("Not Implemented")

  override fun startSirenBatchable(
    optionalArgs: SirenTrait.StartSirenCommand.OptionalArgs.() -> Unit
  ): BatchableCommand<Unit> =
    TODO("Not Implemented")

  override suspend fun stopSiren(): Unit =
    TODO("Not Implemented")

  override fun stopSirenBatchable(): BatchableCommand<Unit> =
    TODO("Not Implemented")
}
