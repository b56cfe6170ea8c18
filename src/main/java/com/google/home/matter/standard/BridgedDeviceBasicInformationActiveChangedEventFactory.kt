/*
 * Builds a BridgedDeviceBasicInformation.ActiveChangedEvent from an ActiveChanged payload and its
 * event id, device id, importance and event number. It is a Function5 singleton, usable wherever a
 * five-argument function is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong
import kotlin.jvm.functions.Function5

/**
 * Internal factory object responsible for creating
 * [BridgedDeviceBasicInformation.ActiveChangedEvent] instances.
 */
internal object BridgedDeviceBasicInformationActiveChangedEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    BridgedDeviceBasicInformationTrait.ActiveChanged,
    BridgedDeviceBasicInformation.ActiveChangedEvent,
  > {
  /**
   * Forwards every argument untouched, and eventNumber stays an unsigned ULong throughout.
   */
  override operator fun invoke(
    id: String,
    deviceId: Long,
    priority: EventImportance,
    eventNumber: ULong,
    data: BridgedDeviceBasicInformationTrait.ActiveChanged,
  ) = BridgedDeviceBasicInformation.ActiveChangedEvent(id, deviceId, priority, eventNumber, data)
}
