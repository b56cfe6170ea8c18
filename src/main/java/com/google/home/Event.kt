package com.google.home

import com.google.home.annotation.HomeExperimentalApi
import com.google.home.annotation.HomeExperimentalGenericApi
import java.time.Instant

/**
 * Describes generic interface of an Event.
 */
public interface Event {
  /** The event's id. */
  public val eventId: String

  /** The event's name. */
  public val eventName: String

  /** The event's number. */
  public val eventNumber: ULong

  /** How important the event is. */
  public val eventImportance: EventImportance

  /** When the event was emitted. */
  public val timestamp: Instant

  /**
   * Returns the payload associated with this event, if any.
   */
  @HomeExperimentalGenericApi
  public val payload: ClusterStruct?
    get() = null

  /** If available, the partId associated with the event. */
  @HomeExperimentalApi
  public val partId: String?
    get() = null
}
