/*
 * Exposes one component's events as flows. Each request is checked against the trait ids in the
 * component's supported-types data before it is handed to the shared HomeEventController.
 * supportedTypes is read once and shared by all three events overloads. An unsupported request is
 * logged, then either throws HomeException.notFound when strictOperationValidation is set or
 * returns an empty flow. The no-argument overload checks nothing up front; it passes has as a
 * predicate so each incoming event is filtered later.
 */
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
internal class ComponentEvents(
  private val objectData: zzbpj,
  private val eventController: HomeEventController,
  private val homeConfig: HomeConfig,
) : HasEvents {

  /**
   * Read once at construction; a null result makes every support check below return false.
   */
  private val supportedTypes: SupportedTypesTrait? = SupportedTypesTrait.from(objectData)

  private fun has(traitFactory: TraitFactory<*>): Boolean {
    // The == true turns a null supportedTypes or traits list into false instead of null.
    return supportedTypes?.traits?.contains(traitFactory.factory.traitId) == true
  }

  /** Subscribes all events on the current object. */
  override fun events(): Flow<Event> {
    HomeLogger.getLogger().info().log("Subscribing all events on component %s", objectData.zza())
    return eventController.subscribeTraitPredicate(
      componentId = objectData.zza(),
      hasTrait = ::has,
    )
  }

  override fun <T : Event> events(event: EventFactory<T>): Flow<T> {
    // The check uses the id of the trait that owns the event, not the event id, so any event of a
    // supported trait passes.
    if (supportedTypes?.traits?.contains(event.factory.eventTraitId()) != true) {
      HomeLogger.getLogger()
        .warning()
        .log(
          "Event %s is not supported on the current object %s",
          "${event.factory.eventTraitName()}(${event.factory.eventId})",
          objectData.zza(),
        )
      if (homeConfig.strictOperationValidation) {
        throw HomeException.notFound("Event is not available on this device : ${event.factory.eventId}")
      }
      return emptyFlow()
    }
    HomeLogger.getLogger()
      .debug()
      .log(
        "Subscribing on component %s for event %s",
        objectData.zza(),
        "${event.factory.eventTraitName()}(${event.factory.eventId})",
      )
    return eventController.subscribeEvent(componentId = objectData.zza(), eventFactory = event)
  }

  override fun <T : Trait> events(trait: TraitFactory<T>): Flow<Event> {
    // A trait with no declared events returns an empty flow even in strict mode, before the
    // support check runs.
    if (trait.factory.supportedEvents.isEmpty()) {
      HomeLogger.getLogger()
        .info()
        .log("Trait does not have any events: %s", trait.factory.traitId)
      return emptyFlow()
    }
    if (!has(trait)) {
      HomeLogger.getLogger()
        .error()
        .log("Trait is not available for event subscription: %s", trait.factory.traitId)
      if (homeConfig.strictOperationValidation) {
        throw HomeException.notFound("Trait is not available for event subscription: ${trait.factory.traitId}")
      }
      return emptyFlow()
    }
    HomeLogger.getLogger()
      .info()
      .log(
        "Subscribing all events on component %s on trait %s",
        objectData.zza(),
        trait.factory.traitId
      )
    return eventController.subscribeTrait(componentId = objectData.zza(), traitFactory = trait)
  }
}
