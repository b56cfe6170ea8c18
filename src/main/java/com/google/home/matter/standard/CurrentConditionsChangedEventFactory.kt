/*
 * Turns a current-conditions change from the electrical grid conditions trait into its event
 * object, adding the event id, time in milliseconds, importance and sequence number. Because the
 * object implements Function5, it can be handed over as a plain five-argument factory.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object CurrentConditionsChangedEventFactory :
  Function5<
    @ParameterName(name = "eventId") String,
    @ParameterName(name = "eventTimeMillis") Long,
    @ParameterName(name = "eventImportance") EventImportance,
    @ParameterName(name = "eventNumber") ULong,
    @ParameterName(name = "event") ElectricalGridConditionsTrait.CurrentConditionsChanged,
    ElectricalGridConditions.CurrentConditionsChangedEvent,
  > {
  /**
   * Nothing is validated or converted here, so an empty id or negative time passes through as is.
   */
  override operator fun invoke(
    eventId: String,
    eventTimeMillis: Long,
    eventImportance: EventImportance,
    eventNumber: ULong,
    event: ElectricalGridConditionsTrait.CurrentConditionsChanged,
  ) =
    ElectricalGridConditions.CurrentConditionsChangedEvent(
      eventId,
      eventTimeMillis,
      eventImportance,
      eventNumber,
      event,
    )
}
