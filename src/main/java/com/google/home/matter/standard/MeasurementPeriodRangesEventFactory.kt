/*
 * Function object that wraps an ElectricalPowerMeasurement measurement-period-ranges payload into
 * its event type. The event id, timestamp, importance and event number are passed with the payload
 * to the event constructor unchanged and in the same order as declared here.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object MeasurementPeriodRangesEventFactory :
    (String, Long, EventImportance, ULong, ElectricalPowerMeasurementTrait.MeasurementPeriodRanges) ->
        ElectricalPowerMeasurement.MeasurementPeriodRangesEvent {
  override operator fun invoke(
      eventId: String,
      timestamp: Long,
      importance: EventImportance,
      eventNumber: ULong,
      measurementPeriodRanges: ElectricalPowerMeasurementTrait.MeasurementPeriodRanges,
  ): ElectricalPowerMeasurement.MeasurementPeriodRangesEvent =
      ElectricalPowerMeasurement.MeasurementPeriodRangesEvent(
          eventId,
          timestamp,
          importance,
          eventNumber,
          measurementPeriodRanges,
      )
}
