/*
 * Turns a logged-out record from the account login trait into a LoggedOutEvent, adding the event
 * id, time in milliseconds, importance and sequence number. As a Function5 object, it can be
 * passed as a five-argument factory.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import com.google.home.matter.standard.AccountLogin.LoggedOutEvent
import com.google.home.matter.standard.AccountLoginTrait.LoggedOut

internal object LoggedOutEventFactory :
  Function5<
    @ParameterName(name = "eventId") String,
    @ParameterName(name = "eventTimeMillis") Long,
    @ParameterName(name = "eventImportance") EventImportance,
    @ParameterName(name = "eventNumber") ULong,
    @ParameterName(name = "event") LoggedOut,
    LoggedOutEvent,
  > {
  /**
   * The five arguments reach the constructor in the same order, unchecked.
   */
  override operator fun invoke(
    eventId: String,
    eventTimeMillis: Long,
    eventImportance: EventImportance,
    eventNumber: ULong,
    event: LoggedOut,
  ) = LoggedOutEvent(eventId, eventTimeMillis, eventImportance, eventNumber, event)
}
