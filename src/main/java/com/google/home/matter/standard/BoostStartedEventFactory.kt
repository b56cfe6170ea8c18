package com.google.home.matter.standard

import com.google.home.EventImportance
import com.google.home.matter.standard.WaterHeaterManagement.BoostStartedEvent
import com.google.home.matter.standard.WaterHeaterManagementTrait.BoostStarted

/**
 * A Factory for creating [BoostStartedEvent] instances.
 *
 * This function is used to create instances of [BoostStartedEvent] based on the provided event data.
 */
internal object BoostStartedEventFactory : (String, Long, EventImportance, ULong, BoostStarted) -> BoostStartedEvent {
  /**
   * Passes all five values through unchanged and in the same order; the BoostStarted payload is
   * wrapped as given.
   */
  override fun invoke(id: String, eventNumber: Long, importance: EventImportance, timestamp: ULong, data: BoostStarted) = BoostStartedEvent(id, eventNumber, importance, timestamp, data)
}
