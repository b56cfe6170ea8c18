/*
 * Declares the set-system-mode command in two forms: a suspending call, and a call that returns a
 * BatchableCommand<Unit>.
 */
package com.google.home.google

import com.google.home.BatchableCommand

public interface SimplifiedThermostatCommands {
  public suspend fun setSystemMode(systemMode: SimplifiedThermostatTrait.SystemModeEnum)

  public fun setSystemModeBatchable(systemMode: SimplifiedThermostatTrait.SystemModeEnum): BatchableCommand<Unit>
}
