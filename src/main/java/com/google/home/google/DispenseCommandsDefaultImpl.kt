package com.google.home.google

import com.google.home.BatchableCommand

/** Default implementation for DispenseCommands. All functions are not implemented. */
public interface DispenseCommandsDefaultImpl : DispenseCommands {
  override suspend fun dispense(
    item: String,
    amount: Float,
    unit: DispenseTrait.Unit,
    presetName: String,
  ): DispenseTrait.DispenseCommand.Response {
    TODO("Not Implemented")
  }

  override fun dispenseBatchable(
    item: String,
    amount: Float,
    unit: DispenseTrait.Unit,
    presetName: String,
  ): BatchableCommand<DispenseTrait.DispenseCommand.Response> {
    TODO("Not Implemented")
  }
}
