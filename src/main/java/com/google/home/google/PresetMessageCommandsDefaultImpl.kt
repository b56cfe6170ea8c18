/*
 * Gives default bodies to both PresetMessageCommands methods, so an internal implementer need not
 * override them.
 */
package com.google.home.google

import com.google.home.BatchableCommand

internal interface PresetMessageCommandsDefaultImpl : PresetMessageCommands {
  override suspend fun playPresetMessage(phraseType: String) {
    TODO("Not Implemented")
  }

  override fun playPresetMessageBatchable(phraseType: String): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
