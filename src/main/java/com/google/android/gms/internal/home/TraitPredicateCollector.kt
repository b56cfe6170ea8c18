/*
 * Passes on a component's events only when the event's trait resolves in the factory registry and
 * the supplied predicate accepts it, then converts each one with createEvent. Every failed step
 * returns early instead of throwing, so an unknown event does not end the flow.
 */
package com.google.android.gms.internal.home

import com.google.home.Event
import com.google.home.TraitFactory
import com.google.nest.platform.mesh.interaction.ComponentEvent
import kotlinx.coroutines.flow.FlowCollector

/** Filters events by the trait predicate. */
internal class TraitPredicateCollector(
  private val downstream: FlowCollector<Event>,
  private val componentId: String,
  private val controller: HomeEventController,
  private val hasTrait: (traitFactory: TraitFactory<*>) -> Boolean,
) : FlowCollector<ComponentEvent> {

  override suspend fun emit(value: ComponentEvent) {
    if (value.componentId() != componentId) {
      return
    }
    val eventTraitId = eventTraitId(value.event().descriptor().id())
    val trait =
      controller
        .homeManager
        .zzg()
        .factoryRegistry
        .getTraitOrNull(eventTraitId)
    if (trait == null) {
      HomeLogger.getLogger().warning().log("Could not find a trait factory for: %s", value.event().descriptor().id())
      return
    }
    // When ComponentEvents.has is the predicate, this rejects any trait that is missing from the
    // component's supported types, and every trait when those types are null.
    if (!hasTrait(trait)) {
      HomeLogger.getLogger()
        .warning()
        .log(
          "Component %s does not support trait for event %s",
          componentId,
          value.event().descriptor().id(),
        )
      return
    }
    val event = controller.createEvent(trait, value.event()) ?: return
    downstream.emit(event)
  }
}
