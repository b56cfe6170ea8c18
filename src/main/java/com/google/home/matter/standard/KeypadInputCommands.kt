/*
 * Declares the KeypadInput SendKey command twice: as a suspending call that returns the response,
 * and as a BatchableCommand that yields it.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.KeypadInputTrait.CecKeyCodeEnum

/** Commands of the KeypadInput trait */
interface KeypadInputCommands {
    suspend fun sendKey(keyCode: CecKeyCodeEnum): KeypadInputTrait.SendKeyCommand.Response

    fun sendKeyBatchable(keyCode: CecKeyCodeEnum): BatchableCommand<KeypadInputTrait.SendKeyCommand.Response>
}
