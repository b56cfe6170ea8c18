/*
 * Wraps a LockOperation payload and its event details into a DoorLock.LockOperationEvent, as a
 * five-argument function object usable where a constructor reference is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

/**
 * Constructor reference that creates a [DoorLock.LockOperationEvent].
 */
internal object LockOperationEventConstructor : Function5<String, Long, EventImportance, ULong, DoorLockTrait.LockOperation, DoorLock.LockOperationEvent> {
    /**
     * Forwards every argument unchanged, in order and without checks, creating a new event on each
     * call.
     */
    operator override fun invoke(eventId: String, timestampEpochMs: Long, importance: EventImportance, eventNumber: ULong, event: DoorLockTrait.LockOperation): DoorLock.LockOperationEvent {
        return DoorLock.LockOperationEvent(eventId, timestampEpochMs, importance, eventNumber, event)
    }
}
