/*
 * Saved-locals frame for deleteAutomation: name, timestamp, state, value and command live here
 * across suspensions, and invokeSuspend re-enters deleteAutomation with null arguments and this
 * frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [HomeAutomationClient.deleteAutomation].
 */
internal class LookupContinuation(
    internal val owner: HomeAutomationClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    var savedName: String? = null
    var savedTimestamp: Long = 0L
    var savedState: Any? = null
    var savedValue: Any? = null
    var savedCommand: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit leaves the stored step number in the lower bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return owner.deleteAutomation(null, null, this)
    }
}
