/*
 * Carries the locals of createAutomation (value, name, timestamp, id, flag, state, command) across
 * suspensions. On resume, invokeSuspend stores the outcome, flags label and calls createAutomation
 * again with null, null, null, false and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [HomeAutomationClient.createAutomation].
 */
internal class ExecuteCommandContinuation(
    internal val owner: HomeAutomationClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    var savedValue: Any? = null
    var savedName: String? = null
    var savedTimestamp: Long = 0L
    var savedId: String? = null
    var savedFlag: Boolean = false
    var savedState: Any? = null
    var savedCommand: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit changes; the resume step stays in the low bits.
        this.label = this.label or Int.MIN_VALUE
        return owner.createAutomation(null, null, null, false, this)
    }
}
