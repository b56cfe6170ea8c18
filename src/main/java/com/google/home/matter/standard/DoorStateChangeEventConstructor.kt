/*
 * Wraps a DoorStateChange payload and its event details into a DoorLock.DoorStateChangeEvent, as a
 * five-argument function object usable where a constructor reference is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

/**
 * Constructor reference that creates a [DoorLock.DoorStateChangeEvent].
 */
internal object DoorStateChangeEventConstructor : Function5<String, Long, EventImportance, ULong, DoorLockTrait.DoorStateChange, DoorLock.DoorStateChangeEvent> {
    /**
     * Forwards every argument unchanged, in order and without checks, creating a new event on each
     * call.
     */
    operator override fun invoke(eventId: String, timestampEpochMs: Long, importance: EventImportance, eventNumber: ULong, event: DoorLockTrait.DoorStateChange): DoorLock.DoorStateChangeEvent {
        return DoorLock.DoorStateChangeEvent(eventId, timestampEpochMs, importance, eventNumber, event)
    }
}
