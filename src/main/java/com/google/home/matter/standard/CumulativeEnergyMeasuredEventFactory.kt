/*
 * Turns a cumulative energy reading from the electrical energy measurement trait into its event
 * object, adding the event id, time in milliseconds, importance and sequence number. Because the
 * object implements Function5, it can be passed wherever a five-argument factory of these types is
 * expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object CumulativeEnergyMeasuredEventFactory :
  Function5<
    @ParameterName(name = "eventId") String,
    @ParameterName(name = "eventTimeMillis") Long,
    @ParameterName(name = "eventImportance") EventImportance,
    @ParameterName(name = "eventNumber") ULong,
    @ParameterName(name = "event") ElectricalEnergyMeasurementTrait.CumulativeEnergyMeasured,
    ElectricalEnergyMeasurement.CumulativeEnergyMeasuredEvent,
  > {
  /**
   * The arguments go to the constructor unchanged and in the same order, with no checks.
   */
  override operator fun invoke(
    eventId: String,
    eventTimeMillis: Long,
    eventImportance: EventImportance,
    eventNumber: ULong,
    event: ElectricalEnergyMeasurementTrait.CumulativeEnergyMeasured,
  ) =
    ElectricalEnergyMeasurement.CumulativeEnergyMeasuredEvent(
      eventId,
      eventTimeMillis,
      eventImportance,
      eventNumber,
      event,
    )
}
