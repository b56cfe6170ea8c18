package com.google.home.google

import com.google.home.BatchableCommand

/** Commands for configuring modes on a device. */
public interface ExtendedModeSelectCommands {
  /** Change mode settings. */
  public suspend fun changeModeSettings(updateModeSettings: List<ExtendedModeSelectTrait.ModeSetting>)

  /** Change mode settings. */
  public fun changeModeSettingsBatchable(updateModeSettings: List<ExtendedModeSelectTrait.ModeSetting>): BatchableCommand<Unit>
}
