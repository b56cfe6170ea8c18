/*
 * Suspension frame for owner.updateAutomation, holding an ExpressionConverter request plus a saved
 * name, payload, timestamp, state, value, command and flag. invokeSuspend records the outcome and
 * re-enters updateAutomation with null, null, false and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateContinuation(
    internal val owner: HomeAutomationClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    var request: ExpressionConverter? = null
    var savedName: String? = null
    var savedPayload: Any? = null
    var savedTimestamp: Long = 0L
    var savedState: Any? = null
    var savedValue: Any? = null
    var savedCommand: Any? = null
    var savedFlag: Boolean = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit is set and the step number is kept in the low bits.
        this.label = this.label or Int.MIN_VALUE
        return owner.updateAutomation(null, null, false, this)
    }
}
