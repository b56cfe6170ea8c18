package com.google.home.google

import com.google.home.BatchableCommand

/** Commands for configuring modes on a device, not implemented by default. */
public interface ExtendedModeSelectCommandsDefaultImpl : ExtendedModeSelectCommands {
  /** Change mode settings. */
  public override suspend fun changeModeSettings(updateModeSettings: List<ExtendedModeSelectTrait.ModeSetting>): Unit =
    TODO("Not Implemented")

  /** Change mode settings. */
  public override fun changeModeSettingsBatchable(updateModeSettings: List<ExtendedModeSelectTrait.ModeSetting>): BatchableCommand<Unit> =
    TODO("Not Implemented")
}
