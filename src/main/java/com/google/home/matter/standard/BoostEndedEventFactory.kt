package com.google.home.matter.standard

import com.google.home.EventImportance
import com.google.home.matter.standard.WaterHeaterManagement.BoostEndedEvent
import com.google.home.matter.standard.WaterHeaterManagementTrait.BoostEnded

/**
 * A Factory for creating [BoostEndedEvent] instances.
 *
 * This function is used to create instances of [BoostEndedEvent] based on the provided event data.
 */
internal object BoostEndedEventFactory : (String, Long, EventImportance, ULong, BoostEnded) -> BoostEndedEvent {
  /**
   * Passes all five values through unchanged and in the same order; the BoostEnded payload is
   * wrapped as given.
   */
  override fun invoke(id: String, eventNumber: Long, importance: EventImportance, timestamp: ULong, data: BoostEnded) = BoostEndedEvent(id, eventNumber, importance, timestamp, data)
}
