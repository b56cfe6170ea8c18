package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Commands available for the [PresetMessage] Trait.
 */
interface PresetMessageCommands {

  /**
   * Plays the preset message of the given phrase type on the device.
   *
   * @param phraseType The preset phrase for the PlayPresetMessage command to play from the device
   */
  suspend fun playPresetMessage(phraseType: String)

  /**
   * Batchable counterpart to [playPresetMessage]
   * @param phraseType The preset phrase for the PlayPresetMessage command to play from the device
   */
  fun playPresetMessageBatchable(phraseType: String): BatchableCommand<Unit>
}
