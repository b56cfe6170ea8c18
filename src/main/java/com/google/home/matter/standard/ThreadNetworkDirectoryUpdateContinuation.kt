/*
 * Keeps the suspended state of ThreadNetworkDirectoryImpl.update. invokeSuspend records the
 * resumed result, marks the label as resumed and calls update again, handing over itself as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.home.matter.standard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation used by [ThreadNetworkDirectoryImpl.update]. */
internal class ThreadNetworkDirectoryUpdateContinuation(
  private val directory: ThreadNetworkDirectoryImpl,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

  var result: Result<Any?>? = null

  /**
   * Resume position; ORing Int.MIN_VALUE sets only bit 31, so 0 becomes Int.MIN_VALUE and repeated
   * ORs change nothing more.
   */
  var labelState: Int = 0

  var savedDirectory: ThreadNetworkDirectoryImpl? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Flags the call as a resumption of this continuation.
    labelState = labelState or Int.MIN_VALUE
    return directory.update(null, null, this)
  }
}
