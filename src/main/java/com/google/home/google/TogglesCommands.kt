package com.google.home.google

import com.google.home.BatchableCommand

/** Interface for the Toggles cluster commands. */
public interface TogglesCommands {
  /** Changes the toggle settings. */
  public suspend fun changeToggleSettings(updatedToggleSettings: List<TogglesTrait.ToggleSetting>)

  /** Returns a batchable command that changes the toggle settings. */
  public fun changeToggleSettingsBatchable(
    updatedToggleSettings: List<TogglesTrait.ToggleSetting>
  ): BatchableCommand<Unit>
}
