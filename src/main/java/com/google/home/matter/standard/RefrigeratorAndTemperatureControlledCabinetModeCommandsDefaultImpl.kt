/*
 * Extends the command interface with default bodies for both changeToMode and
 * changeToModeBatchable, so a type implementing it need not override either method itself.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface RefrigeratorAndTemperatureControlledCabinetModeCommandsDefaultImpl :
  RefrigeratorAndTemperatureControlledCabinetModeCommands
  {
  override suspend fun changeToMode(
    newMode: UByte,
  ): RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response {
    TODO("Not Implemented")
  }

  override fun changeToModeBatchable(
    newMode: UByte,
  ): BatchableCommand<RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response> {
    TODO("Not Implemented")
  }

}
