package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Supplies a body for every ClipCommands member, so a subtype compiles without overriding any of
 * them. Being sealed, its subtypes must share this module and package.
 */
public sealed interface ClipCommandsDefaultImpl : ClipCommands {
  /**
   *  This command SHALL generate a Screenshot.
   */
  override suspend fun saveScreenshot(): ClipTrait.SaveScreenshotCommand.Response {
    TODO("Not Implemented")
  }

  /**
   * Returns a command builder for [saveScreenshot()].
   */
  override fun saveScreenshotBatchable(): BatchableCommand<ClipTrait.SaveScreenshotCommand.Response>
      {
    TODO("Not Implemented")
  }

  /**
   *  This command SHALL generate a VideoClip with the duration indicated by the DurationSeconds
   *  argument.
   */
  override suspend fun saveVideoClip(durationSeconds: ULong):
      ClipTrait.SaveVideoClipCommand.Response {
    TODO("Not Implemented")
  }

  /**
   * Returns a command builder for [saveVideoClip()].
   */
  override fun saveVideoClipBatchable(durationSeconds: ULong):
      BatchableCommand<ClipTrait.SaveVideoClipCommand.Response> {
    TODO("Not Implemented")
  }

}
