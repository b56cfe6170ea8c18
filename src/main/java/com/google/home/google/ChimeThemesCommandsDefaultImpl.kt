/*
 * Lets an implementer of ChimeThemesCommands inherit stub bodies and override only the commands it
 * handles; calling any stub fails at run time.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.ChimeThemesTrait.GetAvailableThemesCommand

/**
 * Provides default implementations of the [ChimeThemesCommands] commands that throw
 * [NotImplementedError].
 */
interface ChimeThemesCommandsDefaultImpl : ChimeThemesCommands {

  override suspend fun getAvailableThemes(): GetAvailableThemesCommand.Response {
    TODO("Not Implemented")
  }

  override fun getAvailableThemesBatchable():
    BatchableCommand<GetAvailableThemesCommand.Response> {
    TODO("Not Implemented")
  }
}
