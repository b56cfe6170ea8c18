@file:JvmName("zzbv")

package com.google.android.gms.internal.home

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.sync.Mutex

suspend fun zza(mutex: Mutex) {
  zzb(mutex)
}

/**
 * Starts [zzbt.zza] on [mutex] in the caller's continuation; if it completes without suspending,
 * the caller is resumed through its interceptor instead of returning directly.
 */
private suspend fun zzb(mutex: Mutex) {
  suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
    if (zzbt.zza.startCoroutineUninterceptedOrReturn(mutex, continuation) !== COROUTINE_SUSPENDED) {
      continuation.intercepted().resume(Unit)
    }
    // Always reported as suspended, so the caller continues only through its continuation.
    COROUTINE_SUSPENDED
  }
}
