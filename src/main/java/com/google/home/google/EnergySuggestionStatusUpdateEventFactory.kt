package com.google.home.google

import com.google.home.EventImportance

/** @suppress */
internal val EnergySuggestionStatusUpdateEventFactory : Function5<String, Long, EventImportance, ULong, ExtendedThermostatTrait.EnergySuggestionStatusUpdate, ExtendedThermostat.EnergySuggestionStatusUpdateEvent> = {
	id, timestamp, importance, number, update -> ExtendedThermostat.EnergySuggestionStatusUpdateEvent(id, timestamp, importance, number, update)
}
