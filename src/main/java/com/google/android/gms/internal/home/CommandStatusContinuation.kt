/*
 * Keeps the suspended state of HomeAutomationClient.measureRequestForHome, including one saved
 * name, and re-enters that function when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CommandStatusContinuation(
    internal val owner: HomeAutomationClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    var savedName: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR with Int.MIN_VALUE sets only the sign bit, so the step number in the low bits
        // survives.
        this.label = this.label or Int.MIN_VALUE
        return HomeAutomationClient.measureRequestForHome(owner, null, null, this)
    }
}
