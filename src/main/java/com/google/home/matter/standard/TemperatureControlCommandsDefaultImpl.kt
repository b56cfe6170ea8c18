package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Interface for the Temperature Control cluster commands.
 *
 * This interface provides a default implementation that throws a "Not implemented" error.
 */
public interface TemperatureControlCommandsDefaultImpl : TemperatureControlCommands {

  /**
   * Default implementation of {@link #setTemperature} which throws a "Not implemented" error.
   */
  override suspend fun setTemperature(
    optionalArgs: (TemperatureControlTrait.SetTemperatureCommand.OptionalArgs) -> Unit
  ) {
    // This throws NotImplementedError when called, and optionalArgs is never invoked, so no
    // arguments are read.
    TODO("Not Implemented")
  }

  /**
   * Default implementation of {@link #setTemperatureBatchable} which throws a "Not implemented"
   * error.
   */
  override fun setTemperatureBatchable(
    optionalArgs: (TemperatureControlTrait.SetTemperatureCommand.OptionalArgs) -> Unit
  ): BatchableCommand<Unit> {
    // The optionalArgs default of {} comes from TemperatureControlCommands, since overrides cannot
    // redeclare default values.
    TODO("Not Implemented")
  }
}
