/*
 * Declares the mode-change command in two forms: one that suspends until it returns a
 * ChangeToModeCommand.Response, and one that returns a BatchableCommand carrying that response
 * type.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface DeviceEnergyManagementModeCommands {

  suspend fun changeToMode(newMode: UByte): DeviceEnergyManagementModeTrait.ChangeToModeCommand.Response

  fun changeToModeBatchable(
    newMode: UByte
  ): BatchableCommand<DeviceEnergyManagementModeTrait.ChangeToModeCommand.Response>
}
