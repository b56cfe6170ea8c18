/*
 * Wraps a LockOperationError payload and its event details into a
 * DoorLock.LockOperationErrorEvent, as a five-argument function object usable where a constructor
 * reference is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

/**
 * Constructor reference that creates a [DoorLock.LockOperationErrorEvent].
 */
internal object LockOperationErrorEventConstructor : Function5<String, Long, EventImportance, ULong, DoorLockTrait.LockOperationError, DoorLock.LockOperationErrorEvent> {
    /**
     * Forwards every argument unchanged, in order and without checks, creating a new event object
     * on each call.
     */
    operator override fun invoke(eventId: String, timestampEpochMs: Long, importance: EventImportance, eventNumber: ULong, event: DoorLockTrait.LockOperationError): DoorLock.LockOperationErrorEvent {
        return DoorLock.LockOperationErrorEvent(eventId, timestampEpochMs, importance, eventNumber, event)
    }
}
