package com.google.home.google

import com.google.home.BatchableCommand

/**
 * A Camera Audio Player Commands interface implementation with stub ("Not Implemented") functions.
 */
internal interface CameraAudioPlayerCommandsDefaultImpl : CameraAudioPlayerCommands {

  override suspend fun play(
    optionalArgs: (CameraAudioPlayerTrait.PlayCommand.OptionalArgs) -> Unit,
  ): CameraAudioPlayerTrait.PlayCommand.Response {
    TODO("Not Implemented")
  }

  override fun playBatchable(
    optionalArgs: (CameraAudioPlayerTrait.PlayCommand.OptionalArgs) -> Unit,
  ): BatchableCommand<CameraAudioPlayerTrait.PlayCommand.Response> {
    TODO("Not Implemented")
  }
}
