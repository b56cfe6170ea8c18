package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Interface of commands for Chime. */
public interface ChimeCommands {
  /**
   * Plays a chime sound; the chime to play can be chosen through [optionalArgs].
   *
   * @param optionalArgs optional arguments for the command
   */
  public suspend fun playChimeSound(
    optionalArgs: (ChimeTrait.PlayChimeSoundCommand.OptionalArgs) -> Unit = {}
  )

  /**
   * Takes the same optional arguments as playChimeSound but returns a BatchableCommand instead of
   * suspending.
   */
  public fun playChimeSoundBatchable(
    optionalArgs: (ChimeTrait.PlayChimeSoundCommand.OptionalArgs) -> Unit = {}
  ): BatchableCommand<Unit?>
}
