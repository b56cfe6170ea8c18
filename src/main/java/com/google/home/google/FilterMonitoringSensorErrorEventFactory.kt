package com.google.home.google

import com.google.home.EventImportance

/** @suppress */
internal val FilterMonitoringSensorErrorEventFactory : Function5<String, Long, EventImportance, ULong, FilterMonitoringTrait.FilterMonitoringSensorError, FilterMonitoring.FilterMonitoringSensorErrorEvent> = {
	id, timestamp, importance, number, error -> FilterMonitoring.FilterMonitoringSensorErrorEvent(id, timestamp, importance, number, error)
}
