/*
 * Saves findEntityType's argument, result and step label across suspension; resuming records the
 * outcome and calls findEntityType again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for HomeManagerImpl.findEntityType.
private class SuspendCallContinuation(
  private val owner: HomeManagerImpl,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField var firstArg: Any? = null

  @JvmField var result: Any? = null

  @JvmField var label: Int = 0

  @JvmField var name: String? = null

  override fun invokeSuspend(p1: Result<Any?>): Any? {
    result = p1
    // The sign bit marks a resumption while the lower bits keep the step number.
    label = label or Integer.MIN_VALUE
    return owner.findEntityType(null, this)
  }
}
