/*
 * Supplies default bodies for both forms of changeToMode, so an implementing type compiles without
 * overriding them. Any type that relies on these defaults does not send a mode change.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

internal interface DeviceEnergyManagementModeCommandsDefaultImpl :
  DeviceEnergyManagementModeCommands {
  override suspend fun changeToMode(
    newMode: UByte
  ): DeviceEnergyManagementModeTrait.ChangeToModeCommand.Response {
    TODO("Not Implemented")
  }
  override fun changeToModeBatchable(
    newMode: UByte
  ): BatchableCommand<DeviceEnergyManagementModeTrait.ChangeToModeCommand.Response> {
    TODO("Not Implemented")
  }
}
