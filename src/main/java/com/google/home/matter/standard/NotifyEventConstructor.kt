/*
 * Wraps a dishwasher alarm Notify payload and its event details into a
 * DishwasherAlarm.NotifyEvent, as a five-argument function object usable where a constructor
 * reference is expected.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance
import kotlin.ULong

/**
 * Constructor reference that creates a [DishwasherAlarm.NotifyEvent].
 */
internal object NotifyEventConstructor :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    DishwasherAlarmTrait.Notify,
    DishwasherAlarm.NotifyEvent,
  > {
  /**
   * Forwards all five arguments unchanged and in the same order, with no checks, so each call
   * creates a new event object.
   */
  override operator fun invoke(
    eventId: String,
    timestampEpochMs: Long,
    importance: EventImportance,
    eventNumber: ULong,
    event: DishwasherAlarmTrait.Notify,
  ): DishwasherAlarm.NotifyEvent = DishwasherAlarm.NotifyEvent(
    eventId,
    timestampEpochMs,
    importance,
    eventNumber,
    event,
  )
}
