/*
 * Holds the suspension state for CameraAvStreamManagementImpl.update and re-enters that method
 * when it is resumed.
 */
package com.google.home.matter.standard

/** Continuation for the suspending [CameraAvStreamManagementImpl.update] call. */
private class UpdateContinuation(
  val owner: CameraAvStreamManagementImpl,
  completion: kotlin.coroutines.Continuation<kotlin.Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
  internal var target: com.google.home.matter.standard.CameraAvStreamManagementImpl? = null

  /**
   * This holds the Result passed to the most recent invokeSuspend call.
   */
  internal var result: kotlin.Any? = null

  internal var label: kotlin.Int = 0

  override fun invokeSuspend(result: kotlin.Result<kotlin.Any?>): kotlin.Any? {
    this.result = result
    // Setting the sign bit keeps the lower 31 bits intact; a label of 2 becomes Int.MIN_VALUE + 2.
    this.label = this.label or kotlin.Int.MIN_VALUE
    // This re-enters update with null arguments and passes this continuation as the last
    // parameter.
    return owner.update(null, null, this)
  }
}
