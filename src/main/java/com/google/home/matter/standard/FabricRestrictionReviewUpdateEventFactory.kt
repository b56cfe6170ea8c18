/*
 * A stateless singleton function that turns the five fields of a fabric restriction review update
 * event into an AccessControl.FabricRestrictionReviewUpdateEvent.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

/** Builds an [AccessControl.FabricRestrictionReviewUpdateEvent] from its event fields. */
internal object FabricRestrictionReviewUpdateEventFactory :
  (String, Long, EventImportance, ULong, AccessControlTrait.FabricRestrictionReviewUpdate) ->
    AccessControl.FabricRestrictionReviewUpdateEvent {

  /**
   * Passes each argument straight to the event constructor in the order received, so the id,
   * timestamp, importance, number and update payload keep their positions; nothing is checked or
   * converted.
   */
  override fun invoke(
    eventId: String,
    timestamp: Long,
    importance: EventImportance,
    eventNumber: ULong,
    update: AccessControlTrait.FabricRestrictionReviewUpdate,
  ): AccessControl.FabricRestrictionReviewUpdateEvent =
    AccessControl.FabricRestrictionReviewUpdateEvent(
      eventId,
      timestamp,
      importance,
      eventNumber,
      update,
    )
}
