package com.google.home.google

import com.google.home.BatchableCommand

/** Defines commands supported by the Dispense trait. */
public interface DispenseCommands {
  /** Dispenses product at specified amount using one of the supported preset. */
  public suspend fun dispense(
    item: String,
    amount: Float,
    unit: DispenseTrait.Unit,
    presetName: String,
  ): DispenseTrait.DispenseCommand.Response

  /**
   * Takes the same parameters as dispense but is not suspending and returns a BatchableCommand.
   */
  public fun dispenseBatchable(
    item: String,
    amount: Float,
    unit: DispenseTrait.Unit,
    presetName: String,
  ): BatchableCommand<DispenseTrait.DispenseCommand.Response>
}
