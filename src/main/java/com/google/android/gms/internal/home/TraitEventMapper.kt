/*
 * Drops events from other components and converts the rest to SDK events through createEvent with
 * the fixed trait factory. If createEvent finds no event factory, it logs a warning and returns
 * null, and the event is skipped.
 */
package com.google.android.gms.internal.home

import com.google.home.Event
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.nest.platform.mesh.interaction.ComponentEvent
import kotlinx.coroutines.flow.FlowCollector

/** Maps an event's mesh representation to a typed SDK representation. */
internal class TraitEventMapper<T : Trait>(
  private val downstream: FlowCollector<Event>,
  private val componentId: String,
  private val controller: HomeEventController,
  private val traitFactory: TraitFactory<T>,
) : FlowCollector<ComponentEvent> {

  override suspend fun emit(value: ComponentEvent) {
    if (value.componentId() != componentId) {
      return
    }
    val event = controller.createEvent(traitFactory, value.event()) ?: return
    downstream.emit(event)
  }
}
