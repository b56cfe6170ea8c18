/*
 * Keeps the state of a suspended call to the controller's zza; when resumed, it stores the result,
 * sets a flag bit and calls zza again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import com.google.home.HomeException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes the controller's suspending zza call.
 */
internal class SuspendInvokeContinuation(
  private val controller: zzady,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  var stateMask = 0
  var lastResult: Any? = null
  var structureId: String? = null

  @Throws(HomeException::class)
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.lastResult = result
    // OR-ing with Int.MIN_VALUE sets only the sign bit, so every lower bit of stateMask stays as
    // it was.
    this.stateMask = stateMask or Int.MIN_VALUE
    return controller.zza(null, this)
  }
}
