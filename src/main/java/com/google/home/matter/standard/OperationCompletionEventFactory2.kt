/*
 * Builds an RvcOperationalState.OperationCompletionEvent by passing the device name, device id,
 * importance, event number and OperationCompletion payload straight to its constructor, unchanged
 * and in the same order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object OperationCompletionEventFactory2 : (String, Long, EventImportance, ULong, RvcOperationalStateTrait.OperationCompletion) ->  RvcOperationalState.OperationCompletionEvent {
  override operator fun invoke(
    deviceName: String,
    deviceId: Long,
    importance: EventImportance,
    number: ULong,
    data: RvcOperationalStateTrait.OperationCompletion
  ):  RvcOperationalState.OperationCompletionEvent =  RvcOperationalState.OperationCompletionEvent(deviceName, deviceId, importance, number, data)
}
