package com.google.home.google

import com.google.home.EventImportance

/** @suppress */
internal val FilterChangeIndicationCleanlinessEventFactory : Function5<String, Long, EventImportance, ULong, FilterMonitoringTrait.FilterChangeIndicationCleanliness, FilterMonitoring.FilterChangeIndicationCleanlinessEvent> = {
	id, timestamp, importance, number, cleanliness -> FilterMonitoring.FilterChangeIndicationCleanlinessEvent(id, timestamp, importance, number, cleanliness)
}
