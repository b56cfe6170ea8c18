/*
 * Supplies interface default bodies for both RvcCleanModeCommands methods, which an implementing
 * class may override; the suspend method narrows the return type to a non-null Response.
 */
package com.google.home.matter.standard

/** Default implementation for the [RvcCleanModeCommands] interface. */
internal interface RvcCleanModeCommandsDefaultImpl : RvcCleanModeCommands {
  override suspend fun changeToMode(newMode: UByte): RvcCleanModeTrait.ChangeToModeCommand.Response {
    TODO("Not Implemented")
  }

  override fun changeToModeBatchable(
    newMode: UByte
  ): com.google.home.BatchableCommand<RvcCleanModeTrait.ChangeToModeCommand.Response> {
    TODO("Not Implemented")
  }
}
