/*
 * Wraps the WiFiNetworkDiagnostics association-failure event constructor as a five-argument
 * function object, for callers that expect a plain function type.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory Matter Events */
internal object AssociationFailureEventFactory :
  (String, Long, EventImportance, ULong, WiFiNetworkDiagnosticsTrait.AssociationFailure) ->
    WiFiNetworkDiagnostics.AssociationFailureEvent {
  /**
   * Each call builds a new event and passes all five arguments through unchanged and in the same
   * order.
   */
  override fun invoke(
    id: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    data: WiFiNetworkDiagnosticsTrait.AssociationFailure,
  ): WiFiNetworkDiagnostics.AssociationFailureEvent =
    WiFiNetworkDiagnostics.AssociationFailureEvent(
      id,
      timestamp,
      importance,
      eventNumber,
      data,
    )
}
