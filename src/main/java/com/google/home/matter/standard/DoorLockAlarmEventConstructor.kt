/*
 * Wraps a DoorLockAlarm payload and its event details into a DoorLock.DoorLockAlarmEvent, as a
 * five-argument function object usable where a constructor reference is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

/**
 * Constructor reference that creates a [DoorLock.DoorLockAlarmEvent].
 */
internal object DoorLockAlarmEventConstructor : Function5<String, Long, EventImportance, ULong, DoorLockTrait.DoorLockAlarm, DoorLock.DoorLockAlarmEvent> {
    /**
     * Forwards every argument unchanged, in order and without checks, creating a new event on each
     * call.
     */
    operator override fun invoke(eventId: String, timestampEpochMs: Long, importance: EventImportance, eventNumber: ULong, event: DoorLockTrait.DoorLockAlarm): DoorLock.DoorLockAlarmEvent {
        return DoorLock.DoorLockAlarmEvent(eventId, timestampEpochMs, importance, eventNumber, event)
    }
}
