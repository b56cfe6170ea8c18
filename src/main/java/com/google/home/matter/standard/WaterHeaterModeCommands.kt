package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Commands available on the [WaterHeaterModeTrait](com.google.home.matter.standard.WaterHeaterMode) trait.
 */
public interface WaterHeaterModeCommands {
  /**
   * This command is used to change the mode of the server.
   *
   * @param newMode Value to set the Mode attribute to
   */
  public suspend fun changeToMode(newMode: UByte):
      WaterHeaterModeTrait.ChangeToModeCommand.Response

  /**
   * @see changeToMode
   */
  public fun changeToModeBatchable(newMode: UByte):
      BatchableCommand<WaterHeaterModeTrait.ChangeToModeCommand.Response>
}
