/*
 * Keeps the suspended state of PumpConfigurationAndControlImpl.update and, when resumed, calls
 * update again with this object so it continues where it stopped.
 */
package com.google.home.matter.standard

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that holds the state of PumpConfigurationAndControlImpl.update while it is suspended.
 */
internal class PumpConfigurationAndControlUpdateContinuation(private val impl: PumpConfigurationAndControlImpl, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
	var result: Any? = null
	var label: Int = 0
	var savedImpl: PumpConfigurationAndControlImpl? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// Setting the top bit keeps the low bits, so label 1 becomes Int.MIN_VALUE + 1.
		this.label = this.label or Int.MIN_VALUE
		return impl.update(null, null, this)
	}
}
