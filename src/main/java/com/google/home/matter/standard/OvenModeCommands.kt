package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * changeToMode suspends until the response arrives. The batchable form returns a command to send
 * later with others.
 */
public interface OvenModeCommands {
  /** Command-only entrypoint for sending immediate commands. */
  public suspend fun changeToMode(newMode: UByte): OvenModeTrait.ChangeToModeCommand.Response

  /** Factory methods for batchable command builders. */
  public fun changeToModeBatchable(
    newMode: UByte
  ): BatchableCommand<OvenModeTrait.ChangeToModeCommand.Response>
}
