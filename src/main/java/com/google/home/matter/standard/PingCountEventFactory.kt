/*
 * Wraps a SampleMeiTrait.PingCountEvent payload in a SampleMei.PingCountEventEvent, forwarding the
 * device name, device id, importance and event number to the constructor unchanged.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object PingCountEventFactory : (String, Long, EventImportance, ULong, SampleMeiTrait.PingCountEvent) ->  SampleMei.PingCountEventEvent {
  override operator fun invoke(
    deviceName: String,
    deviceId: Long,
    importance: EventImportance,
    number: ULong,
    data: SampleMeiTrait.PingCountEvent
  ):  SampleMei.PingCountEventEvent =  SampleMei.PingCountEventEvent(deviceName, deviceId, importance, number, data)
}
