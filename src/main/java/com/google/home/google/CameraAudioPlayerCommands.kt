package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.CameraAudioPlayerTrait.PlayCommand.OptionalArgs
import com.google.home.google.CameraAudioPlayerTrait.PlayCommand.Response

/**
 * The default empty block sets no optional arguments. playBatchable returns a command for batching
 * instead of suspending.
 */
public interface CameraAudioPlayerCommands {
  /** Sends a PlayCommand command to the CameraAudioPlayerTrait trait. */
  public suspend fun play(
    optionalArgs: OptionalArgs.() -> Unit = {},
  ): Response

  /**
   * Creates a [BatchableCommand] for [com.google.home.google.CameraAudioPlayerTrait.PlayCommand].
   */
  public fun playBatchable(
    optionalArgs: OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Response>
}
