/*
 * Keeps the saved name, command, state, value and timestamp for stopAutomation between
 * suspensions. When resumed, it records the outcome and calls owner.stopAutomation(null, null,
 * this) again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FetchContinuation(
    internal val owner: HomeAutomationClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    var savedName: String? = null
    var savedCommand: Any? = null
    var savedState: Any? = null
    var savedValue: Any? = null
    var savedTimestamp: Long = 0L

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Reading Result.value, which is internal to the standard library, is what the file's
        // suppression permits.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.stopAutomation(null, null, this)
    }
}
