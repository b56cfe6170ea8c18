/*
 * Exposes the Chime.ChimeStartedPlayingEvent constructor as a five-argument function value.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Constructor reference for [Chime.ChimeStartedPlayingEvent]. */
internal object ChimeStartedPlayingEventConstructor :
  (String, Long, EventImportance, ULong, ChimeTrait.ChimeStartedPlaying) -> Chime.ChimeStartedPlayingEvent {
  /**
   * Arguments pass positionally in the declared order, so reordering the signature would change
   * which event field each value fills.
   */
  override fun invoke(
    stringValue: String,
    longValue: Long,
    eventImportance: EventImportance,
    ulongValue: ULong,
    payload: ChimeTrait.ChimeStartedPlaying
  ): Chime.ChimeStartedPlayingEvent = Chime.ChimeStartedPlayingEvent(
      stringValue,
      longValue,
      eventImportance,
      ulongValue,
      payload
    )
}
