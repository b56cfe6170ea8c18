package com.google.home.google

import com.google.home.EventImportance

/** @suppress */
internal val SensorSelectionChangeEventFactory : Function5<String, Long, EventImportance, ULong, ExtendedThermostatTrait.SensorSelectionChange, ExtendedThermostat.SensorSelectionChangeEvent> = {
	id, timestamp, importance, number, change -> ExtendedThermostat.SensorSelectionChangeEvent(id, timestamp, importance, number, change)
}
