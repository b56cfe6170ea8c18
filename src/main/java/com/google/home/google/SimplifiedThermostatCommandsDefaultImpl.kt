/*
 * Gives both SimplifiedThermostatCommands methods default bodies, so a class implementing this
 * interface compiles without defining setSystemMode or setSystemModeBatchable itself.
 */
package com.google.home.google

import com.google.home.BatchableCommand

public interface SimplifiedThermostatCommandsDefaultImpl : SimplifiedThermostatCommands {
  public override suspend fun setSystemMode(systemMode: SimplifiedThermostatTrait.SystemModeEnum): Unit {
    TODO("Not Implemented")
  }

  public override fun setSystemModeBatchable(systemMode: SimplifiedThermostatTrait.SystemModeEnum): BatchableCommand<Unit> =
      TODO("Not Implemented")
}
