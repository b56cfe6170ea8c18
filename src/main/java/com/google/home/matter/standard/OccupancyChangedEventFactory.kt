/*
 * Keeps a constructor reference to OccupancySensing.OccupancyChangedEvent for creating events.
 */
package com.google.home.matter.standard

import com.google.home.matter.standard.OccupancySensing.OccupancyChangedEvent

private val OccupancyChangedEventFactory = ::OccupancyChangedEvent
