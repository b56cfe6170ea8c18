/*
 * Wraps a downstream collector and passes on only events from one component whose event id matches
 * the factory's event id; all others are dropped silently.
 */
package com.google.android.gms.internal.home

import com.google.home.Event
import com.google.home.EventFactory
import com.google.nest.platform.mesh.interaction.ComponentEvent
import kotlinx.coroutines.flow.FlowCollector

/** Filters events by component id and event id. */
class EventIdFilterCollector<T : Event>(
  private val downstream: FlowCollector<ComponentEvent>,
  private val componentId: String,
  private val eventFactory: EventFactory<T>,
) : FlowCollector<ComponentEvent> {

  override suspend fun emit(value: ComponentEvent) {
    if (
      value.componentId() != componentId ||
        value.event().descriptor().id() != eventFactory.factory.eventId
    ) {
      return
    }
    downstream.emit(value)
  }
}
