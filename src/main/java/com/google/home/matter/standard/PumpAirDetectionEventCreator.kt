/*
 * Adapts the AirDetectionEvent constructor to a Function5. The first four arguments (id, number,
 * importance and value) are forwarded with the AirDetection payload, so generic event-decoding
 * code can build this event from the same argument shape it uses for other events.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Lambda that creates instances of the AirDetection subclass of Event for PumpConfigurationAndControl. */
internal object PumpAirDetectionEventCreator :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    /* detection = */ PumpConfigurationAndControlTrait.AirDetection,
    PumpConfigurationAndControl.AirDetectionEvent
  > {

  override fun invoke(
    id: String,
    number: Long,
    importance: EventImportance,
    value: ULong,
    detection: PumpConfigurationAndControlTrait.AirDetection,
  ): PumpConfigurationAndControl.AirDetectionEvent {
    // Argument order matches the Function5 type parameters exactly; swapping them would not
    // compile.
    return PumpConfigurationAndControl.AirDetectionEvent(id, number, importance, value, detection)
  }
}
