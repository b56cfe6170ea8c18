/*
 * Assembles a structure self-test event from a name, timestamp, importance, unsigned event number
 * and self-test record.
 */
package com.google.home.google

import com.google.home.EventImportance

/** Constructs a [SelfTest.StructureSelfTestEvent] from its event fields. */
internal object StructureSelfTestEventFactory :
    (
      String,
      Long,
      EventImportance,
      ULong,
      SelfTestTrait.StructureSelfTest,
    ) -> SelfTest.StructureSelfTestEvent {
  override fun invoke(
    name: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    record: SelfTestTrait.StructureSelfTest,
  ): SelfTest.StructureSelfTestEvent {
    // Fields reach the constructor unchanged and in the same order.
    return SelfTest.StructureSelfTestEvent(name, timestamp, importance, eventNumber, record)
  }
}
