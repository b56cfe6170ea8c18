/*
 * Builds a TestEventEvent from a trait name, event number, importance, millisecond timestamp and
 * payload, as a function object that can be passed like a constructor reference.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory for [UnitTesting.TestEventEvent]. */
internal object TestEventEventFactory :
  (String, Long, EventImportance, ULong, UnitTestingTrait.TestEvent) ->
    UnitTesting.TestEventEvent {
  /**
   * Arguments are forwarded in order; each call returns a new event and nothing is cached.
   */
  override fun invoke(
    traitName: String,
    eventNumber: Long,
    eventImportance: EventImportance,
    timestampMs: ULong,
    data: UnitTestingTrait.TestEvent,
  ): UnitTesting.TestEventEvent =
    UnitTesting.TestEventEvent(traitName, eventNumber, eventImportance, timestampMs, data)
}
