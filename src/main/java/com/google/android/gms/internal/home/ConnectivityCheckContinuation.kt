/*
 * Suspended state for owner.checkCommandConnectivity, holding a structure id and a connectivity
 * name across the suspension; invokeSuspend records the outcome and calls back into that method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ConnectivityCheckContinuation(
    internal val owner: HomeAutomationClient,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    var structureId: String? = null
    var connectivityName: String? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal to the standard library, and the file-level suppression allows
        // reading it.
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.checkCommandConnectivity(null, null, this)
    }
}
