package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.ChimeThemesTrait.GetAvailableThemesCommand

/** Commands for [ChimeThemes] trait. */
interface ChimeThemesCommands {

  /** Calls the [ChimeThemesTrait.GetAvailableThemesCommand] on this trait. */
  suspend fun getAvailableThemes(): GetAvailableThemesCommand.Response

  /** Returns a batchable [ChimeThemesTrait.GetAvailableThemesCommand] on this trait. */
  fun getAvailableThemesBatchable(): BatchableCommand<GetAvailableThemesCommand.Response>
}
