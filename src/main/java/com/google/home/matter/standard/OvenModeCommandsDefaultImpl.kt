/*
 * Gives both OvenModeCommands methods default bodies, so a class implementing this interface need
 * not write its own.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

internal interface OvenModeCommandsDefaultImpl : OvenModeCommands {
  override suspend fun changeToMode(newMode: UByte): OvenModeTrait.ChangeToModeCommand.Response {
    TODO("Not Implemented")
  }

  override fun changeToModeBatchable(
    newMode: UByte
  ): BatchableCommand<OvenModeTrait.ChangeToModeCommand.Response> {
    TODO("Not Implemented")
  }
}
