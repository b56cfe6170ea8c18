package com.google.home.google

import com.google.home.EventImportance

/** @suppress */
internal val SystemModeChangeEventFactory : Function5<String, Long, EventImportance, ULong, ExtendedThermostatTrait.SystemModeChange, ExtendedThermostat.SystemModeChangeEvent> = {
	id, timestamp, importance, number, change -> ExtendedThermostat.SystemModeChangeEvent(id, timestamp, importance, number, change)
}
