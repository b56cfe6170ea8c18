/*
 * Builds a general-diagnostics network-fault-change event by handing its five inputs to the event
 * constructor.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object NetworkFaultChangeEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    GeneralDiagnosticsTrait.NetworkFaultChange,
    GeneralDiagnostics.NetworkFaultChangeEvent
  > {
  // The argument order matches the Function5 type parameters, endpoint, cluster server id,
  // importance, event number, then payload, because callers use the generic function type.
  override fun invoke(
    endpointId: String,
    clusterServerId: Long,
    importance: EventImportance,
    eventNumber: ULong,
    data: GeneralDiagnosticsTrait.NetworkFaultChange
  ) =
    GeneralDiagnostics.NetworkFaultChangeEvent(
      endpointId,
      clusterServerId,
      importance,
      eventNumber,
      data
    )
}
