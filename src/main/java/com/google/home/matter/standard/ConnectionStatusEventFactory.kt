package com.google.home.matter.standard

import com.google.home.EventImportance

/**
 * Creates instances of ConnectionStatusEvent.
 *
 * For internal use only.
 */
internal object ConnectionStatusEventFactory :
  (
    String,
    Long,
    EventImportance,
    ULong,
    ThreadNetworkDiagnosticsTrait.ConnectionStatus,
  ) -> ThreadNetworkDiagnostics.ConnectionStatusEvent {
  /**
   * Creates an instance of ConnectionStatusEvent.
   *
   * @param deviceId the id of the device that emitted the event
   * @param timestamp the timestamp at which the device emitted the event
   * @param importance the event's importance
   * @param eventNumber the event number associated with the event
   * @param status the connection status reported by the event
   */
  override operator fun invoke(
    deviceId: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    status: ThreadNetworkDiagnosticsTrait.ConnectionStatus,
  ) =
    ThreadNetworkDiagnostics.ConnectionStatusEvent(
      deviceId,
      timestamp,
      importance,
      eventNumber,
      status,
    )
}
