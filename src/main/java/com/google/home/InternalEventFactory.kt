package com.google.home

/** Core internal members of an event factory. */
public interface InternalEventFactory<T : Event> {
  /** The id of the event, e.g. "home.matter.0000.events.0045.0000". */
  public val eventId: String
}
