/*
 * Wraps the WiFiNetworkDiagnostics connection-status event constructor as a five-argument function
 * object, for callers that expect a plain function type.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory Matter Events */
internal object ConnectionStatusEventFactory2 :
  (String, Long, EventImportance, ULong, WiFiNetworkDiagnosticsTrait.ConnectionStatus) ->
    WiFiNetworkDiagnostics.ConnectionStatusEvent {
  /**
   * Each call builds a new event and passes all five arguments through unchanged and in the same
   * order.
   */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    data: WiFiNetworkDiagnosticsTrait.ConnectionStatus,
  ): WiFiNetworkDiagnostics.ConnectionStatusEvent =
    WiFiNetworkDiagnostics.ConnectionStatusEvent(
      id,
      timestamp,
      importance,
      eventNumber,
      data,
    )
}
