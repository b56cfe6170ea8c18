/*
 * Carries findAutomationPartPath's saved arguments, result and step label across suspension; each
 * resumption records the outcome and calls that method again with this object, so it can continue
 * from the recorded step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.android.gms.internal.home

import com.google.home.HomeException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for HomeManagerImpl.findAutomationPartPath.
private class ComputeSnapshotContinuation(
  private val ownerRef: HomeManagerImpl,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField var owner: HomeManagerImpl? = null

  @JvmField var firstArg: Any? = null

  @JvmField var secondArg: Any? = null

  @JvmField var thirdArg: Any? = null

  @JvmField var result: Any? = null

  @JvmField var label: Int = 0

  @JvmField var name: String? = null

  @Throws(HomeException::class)
  override fun invokeSuspend(p1: Result<Any?>): Any? {
    result = p1
    // The sign bit marks a resumption; the lower bits still hold the step number.
    label = label or Integer.MIN_VALUE
    return ownerRef.findAutomationPartPath(null, null, this)
  }
}
