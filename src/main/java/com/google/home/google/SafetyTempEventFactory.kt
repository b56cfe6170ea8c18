package com.google.home.google

import com.google.home.EventImportance

/** @suppress */
internal val SafetyTempEventFactory : Function5<String, Long, EventImportance, ULong, ExtendedThermostatTrait.SafetyTemp, ExtendedThermostat.SafetyTempEvent> = {
	id, timestamp, importance, number, temp -> ExtendedThermostat.SafetyTempEvent(id, timestamp, importance, number, temp)
}
