/*
 * Gives both TogglesCommands methods default bodies, so a class implementing this interface
 * compiles without overriding either suspend or batchable toggle-setting change.
 */
package com.google.home.google

import com.google.home.BatchableCommand

public interface TogglesCommandsDefaultImpl : TogglesCommands {
  override suspend fun changeToggleSettings(updatedToggleSettings: List<TogglesTrait.ToggleSetting>) {
    TODO("Not Implemented")
  }

  override fun changeToggleSettingsBatchable(
    updatedToggleSettings: List<TogglesTrait.ToggleSetting>
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
