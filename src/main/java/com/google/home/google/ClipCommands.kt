package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Each command has a suspend form that runs it and a Batchable form that returns a command builder
 * instead, so it can be sent with others.
 */
public sealed interface ClipCommands {
  /**
   *  This command SHALL generate a Screenshot.
   */
  public suspend fun saveScreenshot(): ClipTrait.SaveScreenshotCommand.Response

  /**
   * Returns a command builder for [saveScreenshot()].
   */
  public fun saveScreenshotBatchable(): BatchableCommand<ClipTrait.SaveScreenshotCommand.Response>

  /**
   *  This command SHALL generate a VideoClip with the duration indicated by the DurationSeconds
   *  argument.
   */
  public suspend fun saveVideoClip(durationSeconds: ULong): ClipTrait.SaveVideoClipCommand.Response

  /**
   * Returns a command builder for [saveVideoClip()].
   */
  public fun saveVideoClipBatchable(durationSeconds: ULong):
      BatchableCommand<ClipTrait.SaveVideoClipCommand.Response>
}
