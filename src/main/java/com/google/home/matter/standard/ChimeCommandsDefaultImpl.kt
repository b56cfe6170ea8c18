/*
 * Gives both Chime command members bodies that throw NotImplementedError on every call, so a class
 * inheriting this interface compiles without writing them.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

internal interface ChimeCommandsDefaultImpl : ChimeCommands {
  override suspend fun playChimeSound(
    optionalArgs: (ChimeTrait.PlayChimeSoundCommand.OptionalArgs) -> Unit
  ) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun playChimeSoundBatchable(
    optionalArgs: (ChimeTrait.PlayChimeSoundCommand.OptionalArgs) -> Unit
  ): BatchableCommand<Unit?> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }
}
