package com.google.android.gms.internal.home

import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.HasEvents
import com.google.home.HomeConfig
import com.google.home.HomeException
import com.google.home.Trait
import com.google.home.TraitFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** Implementation of [HasEvents] for a known [objectData]. */
class ComponentEvents(
  private val objectData: ObjectData,
  private val eventController: HomeEventController,
  private val homeConfig: HomeConfig,
) : HasEvents {

  /**
   * Read once at construction, so later changes to objectData are not seen. A null here makes
   * has() false for every trait.
   */
  private val supportedTypes: SupportedTypesTrait? = SupportedTypesTrait.fromObjectData(objectData)

  private fun has(traitFactory: TraitFactory<*>): Boolean {
    // "== true" turns a missing trait set into false.
    return supportedTypes?.supportedTraitIds()?.contains(traitFactory.factory.traitId) == true
  }

  /** Subscribes all events on the current object. */
  override fun events(): Flow<Event> {
    getLogger().info().log("Subscribing all events on component %s", objectData.id())
    // The per-trait support check happens for each incoming event, because events of any trait can
    // arrive here.
    return eventController.subscribeTraitPredicate(
      componentId = objectData.id(),
      hasTrait = ::has,
    )
  }

  override fun <T : Event> events(event: EventFactory<T>): Flow<T> {
    // This checks the event's trait id, not the event id, against the supported traits.
    if (supportedTypes?.supportedTraitIds()?.contains(event.factory.eventTraitId()) != true) {
      getLogger()
        .warning()
        .log(
          "Event %s is not supported on the current object %s",
          "${event.factory.eventTraitName()}(${event.factory.eventId})",
          objectData.id(),
        )
      // With strict validation the caller gets an exception. Otherwise it gets a flow that
      // completes without emitting.
      if (homeConfig.strictOperationValidation) {
        throw HomeException.notFound("Event is not available on this device : ${event.factory.eventId}")
      }
      return emptyFlow()
    }
    getLogger()
      .debug()
      .log(
        "Subscribing on component %s for event %s",
        objectData.id(),
        "${event.factory.eventTraitName()}(${event.factory.eventId})",
      )
    return eventController.subscribeEvent(componentId = objectData.id(), eventFactory = event)
  }

  override fun <T : Trait> events(trait: TraitFactory<T>): Flow<Event> {
    // This check comes before has(), so a trait without events yields an empty flow and never
    // throws, even when unsupported.
    if (trait.factory.supportedEvents.isEmpty()) {
      getLogger()
        .info()
        .log("Trait does not have any events: %s", trait.factory.traitId)
      return emptyFlow()
    }
    if (!has(trait)) {
      getLogger()
        .error()
        .log("Trait is not available for event subscription: %s", trait.factory.traitId)
      if (homeConfig.strictOperationValidation) {
        throw HomeException.notFound("Trait is not available for event subscription: ${trait.factory.traitId}")
      }
      return emptyFlow()
    }
    getLogger()
      .info()
      .log(
        "Subscribing all events on component %s on trait %s",
        objectData.id(),
        trait.factory.traitId
      )
    return eventController.subscribeTrait(componentId = objectData.id(), traitFactory = trait)
  }
}
