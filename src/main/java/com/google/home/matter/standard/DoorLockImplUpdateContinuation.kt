/*
 * Holds the resume state of a suspended DoorLockImpl.update call: the last result, a label and an
 * impl slot. When resumed, it calls update again with itself.
 */
package com.google.home.matter.standard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DoorLockImplUpdateContinuation(
  private val impl: DoorLockImpl,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  var result: Any? = null

  var label = 0

  var implCopy: DoorLockImpl? = null

  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`
    // ORing in the sign bit keeps the low bits, so label 1 becomes -2147483647.
    this.label = this.label or Int.MIN_VALUE
    return impl.update(null, null, this)
  }
}
