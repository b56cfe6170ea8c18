package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.KeypadInputTrait.CecKeyCodeEnum

/** Commands of the KeypadInput trait */
interface KeypadInputCommandsDefaultImpl : KeypadInputCommands {
    /** Invoke the SendKey command on this cluster */
    override suspend fun sendKey(keyCode: CecKeyCodeEnum): KeypadInputTrait.SendKeyCommand.Response {
        TODO("Not Implemented")
    }

    /** Invoke the SendKey command on this cluster, returns a BatchableCommand */
    override fun sendKeyBatchable(keyCode: CecKeyCodeEnum): BatchableCommand<KeypadInputTrait.SendKeyCommand.Response> {
        TODO("Not Implemented")
    }
}
