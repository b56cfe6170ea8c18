/*
 * Turns a periodic energy reading from the electrical energy measurement trait into its event
 * object, adding the event id, time in milliseconds, importance and sequence number. As a
 * Function5 object, it can be passed as a five-argument factory.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object PeriodicEnergyMeasuredEventFactory :
  Function5<
    @ParameterName(name = "eventId") String,
    @ParameterName(name = "eventTimeMillis") Long,
    @ParameterName(name = "eventImportance") EventImportance,
    @ParameterName(name = "eventNumber") ULong,
    @ParameterName(name = "event") ElectricalEnergyMeasurementTrait.PeriodicEnergyMeasured,
    ElectricalEnergyMeasurement.PeriodicEnergyMeasuredEvent,
  > {
  /**
   * The arguments are forwarded unchanged, so an empty id or negative time stays in the event.
   */
  override operator fun invoke(
    eventId: String,
    eventTimeMillis: Long,
    eventImportance: EventImportance,
    eventNumber: ULong,
    event: ElectricalEnergyMeasurementTrait.PeriodicEnergyMeasured,
  ) =
    ElectricalEnergyMeasurement.PeriodicEnergyMeasuredEvent(
      eventId,
      eventTimeMillis,
      eventImportance,
      eventNumber,
      event,
    )
}
