package com.google.home.google

import com.google.home.EventImportance

/** @suppress */
internal val FilterChangeIndicationLifetimeEventFactory : Function5<String, Long, EventImportance, ULong, FilterMonitoringTrait.FilterChangeIndicationLifetime, FilterMonitoring.FilterChangeIndicationLifetimeEvent> = {
	id, timestamp, importance, number, lifetime -> FilterMonitoring.FilterChangeIndicationLifetimeEvent(id, timestamp, importance, number, lifetime)
}
