/*
 * Builds a TestFabricScopedEventEvent from a trait name, event number, importance, millisecond
 * timestamp and payload, as a function object that can be passed like a constructor reference.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory for [UnitTesting.TestFabricScopedEventEvent]. */
internal object TestFabricScopedEventEventFactory :
  (String, Long, EventImportance, ULong, UnitTestingTrait.TestFabricScopedEvent) ->
    UnitTesting.TestFabricScopedEventEvent {
  /**
   * Forwards all five arguments unchanged and in order; each call gives a new event and keeps no
   * state.
   */
  override fun invoke(
    traitName: String,
    eventNumber: Long,
    eventImportance: EventImportance,
    timestampMs: ULong,
    data: UnitTestingTrait.TestFabricScopedEvent,
  ): UnitTesting.TestFabricScopedEventEvent =
    UnitTesting.TestFabricScopedEventEvent(traitName, eventNumber, eventImportance, timestampMs, data)
}
