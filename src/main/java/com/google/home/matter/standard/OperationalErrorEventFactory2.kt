/*
 * Builds an RvcOperationalState.OperationalErrorEvent from a device name, device id, importance,
 * event number and OperationalError payload, handing all five to the constructor as given and in
 * the same order.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object OperationalErrorEventFactory2 : (String, Long, EventImportance, ULong, RvcOperationalStateTrait.OperationalError) ->  RvcOperationalState.OperationalErrorEvent {
  override operator fun invoke(
    deviceName: String,
    deviceId: Long,
    importance: EventImportance,
    number: ULong,
    data: RvcOperationalStateTrait.OperationalError
  ):  RvcOperationalState.OperationalErrorEvent =  RvcOperationalState.OperationalErrorEvent(deviceName, deviceId, importance, number, data)
}
