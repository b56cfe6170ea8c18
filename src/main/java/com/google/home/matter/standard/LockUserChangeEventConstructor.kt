/*
 * Wraps a LockUserChange payload and its event details into a DoorLock.LockUserChangeEvent, as a
 * five-argument function object usable where a constructor reference is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

/**
 * Constructor reference that creates a [DoorLock.LockUserChangeEvent].
 */
internal object LockUserChangeEventConstructor : Function5<String, Long, EventImportance, ULong, DoorLockTrait.LockUserChange, DoorLock.LockUserChangeEvent> {
    /**
     * Forwards every argument unchanged, in order and without checks, creating a new event on each
     * call.
     */
    operator override fun invoke(eventId: String, timestampEpochMs: Long, importance: EventImportance, eventNumber: ULong, event: DoorLockTrait.LockUserChange): DoorLock.LockUserChangeEvent {
        return DoorLock.LockUserChangeEvent(eventId, timestampEpochMs, importance, eventNumber, event)
    }
}
