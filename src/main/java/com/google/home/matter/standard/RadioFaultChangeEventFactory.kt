/*
 * Builds a general-diagnostics radio-fault-change event by handing its five inputs to the event
 * constructor.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object RadioFaultChangeEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    GeneralDiagnosticsTrait.RadioFaultChange,
    GeneralDiagnostics.RadioFaultChangeEvent
  > {
  // The argument order matches the Function5 type parameters, endpoint, cluster server id,
  // importance, event number and payload, because callers use the generic type.
  override fun invoke(
    endpointId: String,
    clusterServerId: Long,
    importance: EventImportance,
    eventNumber: ULong,
    data: GeneralDiagnosticsTrait.RadioFaultChange
  ) =
    GeneralDiagnostics.RadioFaultChangeEvent(
      endpointId,
      clusterServerId,
      importance,
      eventNumber,
      data
    )
}
