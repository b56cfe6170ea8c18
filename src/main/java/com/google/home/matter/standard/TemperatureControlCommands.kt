package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Interface for the Temperature Control cluster commands. */
public interface TemperatureControlCommands {
  /**
   * Set the temperature setpoint or target temperature level.
   *
   * @param optionalArgs An anonymous function that sets optional arguments. Arguments can be set in
   *   any order, duplicate arguments will overwrite, and arguments not set in this initializer
   *   maintain their default values.
   */
  public suspend fun setTemperature(
    optionalArgs: (TemperatureControlTrait.SetTemperatureCommand.OptionalArgs) -> Unit = {}
  ): Unit

  /**
   * Batchable version of {@link #setTemperature}.
   *
   * @param optionalArgs An anonymous function that sets optional arguments. Arguments can be set in
   *   any order, duplicate arguments will overwrite, and arguments not set in this initializer
   *   maintain their default values.
   */
  public fun setTemperatureBatchable(
    optionalArgs: (TemperatureControlTrait.SetTemperatureCommand.OptionalArgs) -> Unit = {}
  ): BatchableCommand<Unit>
}
