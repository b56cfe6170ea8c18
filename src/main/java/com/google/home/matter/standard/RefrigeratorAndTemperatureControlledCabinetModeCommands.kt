/*
 * Declares ChangeToMode twice: as a suspending call that returns the response, and as a
 * BatchableCommand that yields that response.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface RefrigeratorAndTemperatureControlledCabinetModeCommands
{
  suspend fun changeToMode(
    newMode: UByte,
  ): RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response

  fun changeToModeBatchable(
    newMode: UByte,
  ): BatchableCommand<RefrigeratorAndTemperatureControlledCabinetModeTrait.ChangeToModeCommand.Response>
}
