package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Default implementation for [ChimeCommands].
 *
 * Every command is left unimplemented and throws [NotImplementedError].
 */
public interface ChimeCommandsDefaultImpl : ChimeCommands {
  /** Not implemented; always throws [NotImplementedError]. */
  public override suspend fun playChimeSound() {
    // Implementers that support chimes must override both functions; the inherited defaults fail
    // at runtime.
    TODO("Not Implemented")
  }

  /** Not implemented; always throws [NotImplementedError]. */
  public override fun playChimeSoundBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
