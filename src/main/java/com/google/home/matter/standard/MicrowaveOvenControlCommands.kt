package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** MicrowaveOvenControl trait commands. */
interface MicrowaveOvenControlCommands {
  /** Adds more time to the remaining cooking time. */
  suspend fun addMoreTime(timeToAdd: UInt)

  /** See [addMoreTime]. */
  fun addMoreTimeBatchable(timeToAdd: UInt): BatchableCommand<Unit>

  /** Allows to set the cooking parameters on the cooking device. */
  suspend fun setCookingParameters(
    optionalArgs: MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs.() -> Unit = {}
  )

  /** See [setCookingParameters]. */
  fun setCookingParametersBatchable(
    optionalArgs: MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs.() -> Unit = {}
  ): BatchableCommand<Unit>
}
