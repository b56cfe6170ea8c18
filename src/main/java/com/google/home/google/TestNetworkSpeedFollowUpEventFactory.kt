/*
 * Builds NetworkControl.TestNetworkSpeedFollowUpEvent values from an event id, epoch-millisecond
 * timestamp, importance, number and TestNetworkSpeedFollowUp payload, as a stateless singleton
 * typed as a five-argument function.
 */
package com.google.home.google

import com.google.home.EventImportance

internal object TestNetworkSpeedFollowUpEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    NetworkControlTrait.TestNetworkSpeedFollowUp,
    NetworkControl.TestNetworkSpeedFollowUpEvent,
  > {
  /**
   * Arguments reach the event constructor unchanged and in the same order, with no checks made
   * here.
   */
  override operator fun invoke(
    id: String,
    timestampEpochMillis: Long,
    importance: EventImportance,
    number: ULong,
    data: NetworkControlTrait.TestNetworkSpeedFollowUp,
  ): NetworkControl.TestNetworkSpeedFollowUpEvent =
    NetworkControl.TestNetworkSpeedFollowUpEvent(id, timestampEpochMillis, importance, number, data)
}
