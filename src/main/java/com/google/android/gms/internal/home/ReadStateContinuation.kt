/*
 * Suspension state for HomeAutomationClient.awaitCreatedAutomationForHome with one saved name. On
 * resume it records the outcome and calls that function again with null, null, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReadStateContinuation(
    internal val owner: HomeAutomationClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    var savedName: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return HomeAutomationClient.awaitCreatedAutomationForHome(owner, null, null, false, this)
    }
}
