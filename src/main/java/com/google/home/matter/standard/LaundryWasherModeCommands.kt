package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Commands for the Laundry Washer Mode cluster.
 */
public interface LaundryWasherModeCommands {

  /**
   * Invoke the ChangeToMode command.
   *
   * This command is used to change device modes.
   */
  public suspend fun changeToMode(newMode: UByte): LaundryWasherModeTrait.ChangeToModeCommand.Response?

  /**
   * Invoke the ChangeToMode command.
   *
   * This command is used to change device modes.
   */
  public fun changeToModeBatchable(newMode: UByte): BatchableCommand<LaundryWasherModeTrait.ChangeToModeCommand.Response>

}
