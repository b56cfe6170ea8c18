/*
 * Declares the key-sending command in two forms: a suspending call, and a batchable command that
 * yields Unit.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface ExtendedKeypadInputCommands {
  suspend fun extendedSendKey(keyCode: ExtendedKeypadInputTrait.Key)

  fun extendedSendKeyBatchable(keyCode: ExtendedKeypadInputTrait.Key): BatchableCommand<Unit>
}
