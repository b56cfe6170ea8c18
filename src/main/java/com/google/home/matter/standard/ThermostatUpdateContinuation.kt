/*
 * Holds the suspended state of ThermostatImpl.update. When the awaited work finishes,
 * invokeSuspend stores the outcome, flags the label and calls update again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.google.home.matter.standard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation used by [ThermostatImpl.update]. */
internal class ThermostatUpdateContinuation(
  private val thermostat: ThermostatImpl,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

  var result: Result<Any?>? = null

  /**
   * Bit 31 marks a resumption; OR-ing Int.MIN_VALUE keeps the other bits, so label 1 becomes
   * -2147483647.
   */
  var labelState: Int = 0

  var savedThermostat: ThermostatImpl? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Flags the call as a resumption of this continuation.
    labelState = labelState or Int.MIN_VALUE
    return thermostat.update(null, null, this)
  }
}
