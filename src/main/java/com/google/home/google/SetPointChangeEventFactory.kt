package com.google.home.google

import com.google.home.EventImportance

/** @suppress */
internal val SetPointChangeEventFactory : Function5<String, Long, EventImportance, ULong, ExtendedThermostatTrait.SetPointChange, ExtendedThermostat.SetPointChangeEvent> = {
	id, timestamp, importance, number, change -> ExtendedThermostat.SetPointChangeEvent(id, timestamp, importance, number, change)
}
