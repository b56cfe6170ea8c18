package com.google.home.google

import com.google.home.EventImportance

/** @suppress */
internal val HvacStateChangeEventFactory : Function5<String, Long, EventImportance, ULong, ExtendedThermostatTrait.HvacStateChange, ExtendedThermostat.HvacStateChangeEvent> = {
	id, timestamp, importance, number, change -> ExtendedThermostat.HvacStateChangeEvent(id, timestamp, importance, number, change)
}
