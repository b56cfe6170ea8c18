package com.google.home.matter.standard

import com.google.home.BatchableCommand

internal interface MicrowaveOvenControlCommandsDefaultImpl : MicrowaveOvenControlCommands {
  override suspend fun addMoreTime(timeToAdd: UInt) {
    TODO("Not Implemented")
  }

  override fun addMoreTimeBatchable(timeToAdd: UInt): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun setCookingParameters(
    optionalArgs: MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs.() -> Unit
  ) {
    TODO("Not Implemented")
  }

  override fun setCookingParametersBatchable(
    optionalArgs: MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs.() -> Unit
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
