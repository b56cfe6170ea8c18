/*
 * Gives both LaundryWasherModeCommands methods default bodies, so a type mixing in this interface
 * need not override changeToMode or changeToModeBatchable.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Default implementations of LaundryWasherModeCommands commands.
 */
internal interface LaundryWasherModeCommandsDefaultImpl : LaundryWasherModeCommands {

  override suspend fun changeToMode(newMode: UByte): LaundryWasherModeTrait.ChangeToModeCommand.Response? {
    TODO("Not Implemented")
  }

  override fun changeToModeBatchable(newMode: UByte): BatchableCommand<LaundryWasherModeTrait.ChangeToModeCommand.Response> {
    TODO("Not Implemented")
  }

}
