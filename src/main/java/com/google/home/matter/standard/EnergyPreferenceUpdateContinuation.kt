/*
 * Holds the paused state of EnergyPreferenceImpl.update; on resume it stores the result, sets the
 * top bit of label, and re-enters update with null arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.home.matter.standard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the suspending EnergyPreferenceImpl.update call.
internal class EnergyPreferenceUpdateContinuation(
  val impl: EnergyPreferenceImpl,

  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  var savedImpl: EnergyPreferenceImpl? = null
  var result: Any? = null
  var label: Int = 0
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    return impl.update(null, null, this)
  }
}
