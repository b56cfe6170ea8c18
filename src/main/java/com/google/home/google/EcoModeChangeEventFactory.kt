package com.google.home.google

import com.google.home.EventImportance

/** @suppress */
internal val EcoModeChangeEventFactory : Function5<String, Long, EventImportance, ULong, ExtendedThermostatTrait.EcoModeChange, ExtendedThermostat.EcoModeChangeEvent> = {
	id, timestamp, importance, number, change -> ExtendedThermostat.EcoModeChangeEvent(id, timestamp, importance, number, change)
}
