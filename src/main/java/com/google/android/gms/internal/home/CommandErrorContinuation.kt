/*
 * Resumption state for HomeAutomationClient.sendObjectCommandForHome: invokeSuspend stores the
 * outcome and re-enters that function, while the command and error fields hold values across the
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CommandErrorContinuation(
    internal val owner: HomeAutomationClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    var command: ObjectCommand? = null
    var error: HomeException? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit flags that this object is being resumed, and the low bits still
        // name the step to continue from.
        this.label = this.label or Int.MIN_VALUE
        return HomeAutomationClient.sendObjectCommandForHome(owner, null, null, this)
    }
}
