/*
 * Gives both keypad commands default bodies, so a type that implements this interface need not
 * override either method itself.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface ExtendedKeypadInputCommandsDefaultImpl : ExtendedKeypadInputCommands {
  override suspend fun extendedSendKey(keyCode: ExtendedKeypadInputTrait.Key): Unit = TODO("Not Implemented")

  override fun extendedSendKeyBatchable(keyCode: ExtendedKeypadInputTrait.Key): BatchableCommand<Unit> =
      TODO("Not Implemented")
}
