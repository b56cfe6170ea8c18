/*
 * Holds the suspended state of ValueConstraintMapper.zza as a coroutine continuation; when
 * resumed, it saves the result and calls zza again with itself so that call can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class zzlw(
    val zzc: ValueConstraintMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var zza: Any? = null
    var zzb: Any? = null
    var zzd = 0
    var zze: zzait? = null
    var zzf: String? = null

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stores the raw Result, whether success or failure, before re-entering zza.
        this.zzb = result
        // Flags a resumption before re-entering the suspending call
        this.zzd = this.zzd or Int.MIN_VALUE
        return zzc.zza(null, null, this)
    }
}
