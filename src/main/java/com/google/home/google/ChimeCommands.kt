package com.google.home.google

import com.google.home.BatchableCommand

/** Interface providing functions for Chime commands. */
public interface ChimeCommands {

  /** Play audio notification on a device. */
  public suspend fun playChimeSound()

  /** Returns a [BatchableCommand] item to play audio notification on a device. */
  public fun playChimeSoundBatchable(): BatchableCommand<Unit>
}
