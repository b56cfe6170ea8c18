/*
 * Function object that wraps a SoftwareDiagnosticsTrait.SoftwareFault payload with its name, time
 * since boot, importance and event number into a SoftwareDiagnostics.SoftwareFaultEvent,
 * forwarding every argument positionally without checks.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object SoftwareFaultEventFactory :
  (String, Long, EventImportance, ULong, SoftwareDiagnosticsTrait.SoftwareFault) ->
    SoftwareDiagnostics.SoftwareFaultEvent {

  override fun invoke(
    name: String,
    timeSinceBoot: Long,
    importance: EventImportance,
    eventNumber: ULong,
    state: SoftwareDiagnosticsTrait.SoftwareFault,
  ): SoftwareDiagnostics.SoftwareFaultEvent =
    SoftwareDiagnostics.SoftwareFaultEvent(
      name,
      timeSinceBoot,
      importance,
      eventNumber,
      state,
    )
}
