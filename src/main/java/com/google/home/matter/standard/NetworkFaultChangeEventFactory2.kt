package com.google.home.matter.standard

import com.google.home.EventImportance

/**
 * Creates instances of NetworkFaultChangeEvent.
 *
 * For internal use only.
 */
internal object NetworkFaultChangeEventFactory2 :
  (
    String,
    Long,
    EventImportance,
    ULong,
    ThreadNetworkDiagnosticsTrait.NetworkFaultChange,
  ) -> ThreadNetworkDiagnostics.NetworkFaultChangeEvent {
  /**
   * Creates an instance of NetworkFaultChangeEvent.
   *
   * @param deviceId the id of the device that emitted the event
   * @param timestamp the timestamp at which the device emitted the event
   * @param importance the event's importance
   * @param eventNumber the event number associated with the event
   * @param change the network fault change reported by the event
   */
  override operator fun invoke(
    deviceId: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    change: ThreadNetworkDiagnosticsTrait.NetworkFaultChange,
  ) =
    ThreadNetworkDiagnostics.NetworkFaultChangeEvent(
      deviceId,
      timestamp,
      importance,
      eventNumber,
      change,
    )
}
