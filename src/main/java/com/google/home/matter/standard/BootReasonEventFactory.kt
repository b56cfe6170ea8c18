/*
 * Builds a general-diagnostics boot-reason event by passing its five inputs straight to the event
 * constructor.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object BootReasonEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    GeneralDiagnosticsTrait.BootReason,
    GeneralDiagnostics.BootReasonEvent
  > {
  // The parameters must stay in the order of the Function5 type arguments, since callers reach
  // this through that generic function type rather than by name.
  override fun invoke(
    endpointId: String,
    clusterServerId: Long,
    importance: EventImportance,
    eventNumber: ULong,
    data: GeneralDiagnosticsTrait.BootReason
  ) =
    GeneralDiagnostics.BootReasonEvent(
      endpointId,
      clusterServerId,
      importance,
      eventNumber,
      data
    )
}
