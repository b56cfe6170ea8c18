/*
 * Builds a TestDifferentVendorMeiEventEvent from a trait name, event number, importance,
 * millisecond timestamp and payload, as a function object usable where a five-argument constructor
 * reference is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Factory for [UnitTesting.TestDifferentVendorMeiEventEvent]. */
internal object TestDifferentVendorMeiEventEventFactory :
  (String, Long, EventImportance, ULong, UnitTestingTrait.TestDifferentVendorMeiEvent) ->
    UnitTesting.TestDifferentVendorMeiEventEvent {
  /**
   * Each call forwards its arguments unchanged and in order, returning a new event; this object
   * holds no state between calls.
   */
  override fun invoke(
    traitName: String,
    eventNumber: Long,
    eventImportance: EventImportance,
    timestampMs: ULong,
    data: UnitTestingTrait.TestDifferentVendorMeiEvent,
  ): UnitTesting.TestDifferentVendorMeiEventEvent =
    UnitTesting.TestDifferentVendorMeiEventEvent(traitName, eventNumber, eventImportance, timestampMs, data)
}
