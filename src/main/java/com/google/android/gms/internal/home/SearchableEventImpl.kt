/*
 * Wraps an event factory in an event filter; a factory not in the available list is logged as an
 * error but still wrapped.
 */
package com.google.android.gms.internal.home

import com.google.home.EventFactory
import com.google.home.EventFilter
import com.google.home.SearchableEvent

/** Implementation of [SearchableEvent]. */
internal class SearchableEventImpl(override val availableEvents: List<EventFactory<*>>) :
  SearchableEvent {
  override fun filterWith(value: EventFactory<*>): EventFilter {
    // Membership uses the factories' equals.
    if (!availableEvents.contains(value)) {
      HomeLogger.getLogger()
        .atError()
        .log("Value %s is not in the list of available events %s", value, availableEvents)
    }
    return EventFilter(value)
  }
}
