package com.google.home.google

import com.google.home.BatchableCommand

/** Commands of the Siren trait. */
interface SirenCommands {
  /** Starts the siren, with the optional arguments set in [optionalArgs]. */
  suspend fun startSiren(optionalArgs: SirenTrait.StartSirenCommand.OptionalArgs.() -> Unit = {})

  /** Batchable version of [startSiren]. */
  fun startSirenBatchable(
    optionalArgs: SirenTrait.StartSirenCommand.OptionalArgs.() -> Unit = {}
  ): BatchableCommand<Unit>

  /** Stops the siren. */
  suspend fun stopSiren()

  /** Batchable version of [stopSiren]. */
  fun stopSirenBatchable(): BatchableCommand<Unit>
}
