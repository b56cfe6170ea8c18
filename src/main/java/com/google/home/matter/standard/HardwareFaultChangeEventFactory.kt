/*
 * Builds a general-diagnostics hardware-fault-change event by handing its five inputs to the event
 * constructor.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object HardwareFaultChangeEventFactory :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    GeneralDiagnosticsTrait.HardwareFaultChange,
    GeneralDiagnostics.HardwareFaultChangeEvent
  > {
  // The argument order matches the Function5 type parameters, endpoint, cluster server id,
  // importance, event number, then payload, because callers use the generic function type.
  override fun invoke(
    endpointId: String,
    clusterServerId: Long,
    importance: EventImportance,
    eventNumber: ULong,
    data: GeneralDiagnosticsTrait.HardwareFaultChange
  ) =
    GeneralDiagnostics.HardwareFaultChangeEvent(
      endpointId,
      clusterServerId,
      importance,
      eventNumber,
      data
    )
}
