/*
 * Stores the resume state of a suspended requestor update; when resumed, it calls update again
 * with null arguments and itself as the continuation.
 */
package com.google.home.matter.standard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// ContinuationImpl is internal to the standard library.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class UpdateContinuation(
  private val requestor: OtaSoftwareUpdateRequestorImpl,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  var result: Any? = null
  var label: Int = 0
  var savedRequestor: OtaSoftwareUpdateRequestorImpl? = null

  /**
   * Saves the resume result before re-entering update so the call can read it.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Or-ing in the top bit leaves the lower bits unchanged; applying it twice gives the same
    // value.
    this.label = this.label or 0x80000000.toInt()
    return requestor.update(null, null, this)
  }
}
